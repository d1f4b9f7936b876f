/*
 * Checks ListUtils helpers that build lists, pull one property out of each map record, index rows
 * into maps, join values as text, split and interleave lists, and group records while summing
 * numeric fields. The shared fixture returns fresh TransferMap records, two of them with id 1, so
 * duplicates show up in grouping, counting and distinct results; tests that mutate records build
 * their own copy.
 */
package com.lorsavan.javase.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorsavan.javase.transfer.TransferMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ListUtilsTest {

	/**
	 * Fresh list per call: id 1 appears in records "a" and "c", and v mixes a Double, an Integer
	 * zero and another Double.
	 */
	private static List<TransferMap<String, Object>> registros() {
		List<TransferMap<String, Object>> lista = new ArrayList<TransferMap<String, Object>>();
		lista.add(MapUtils.criar("id", 1, "nome", "a", "v", 1.5));
		lista.add(MapUtils.criar("id", 2, "nome", "b", "v", 0));
		lista.add(MapUtils.criar("id", 1, "nome", "c", "v", 2.0));
		return lista;
	}

	@Test
	public void montaLista() throws Exception {
		assertEquals(Arrays.asList(1, 2), ListUtils.toList(1, 2));
		assertEquals(Arrays.asList("a"), ListUtils.toListSemExcecao("a"));
		assertEquals(Arrays.asList("x"), ListUtils.toListFromArray(new String[] { "x" }));
		// Null lists among the arguments are skipped.
		assertEquals(Arrays.asList(1, 2), ListUtils.addAll(Arrays.asList(1), null, Arrays.asList(2)));
		try {
			// A null array makes this variant throw a RuntimeException whose message is "Erro".
			ListUtils.toListSemExcecao((Object[]) null);
			fail();
		} catch (RuntimeException e) {
			assertEquals("Erro", e.getMessage());
		}
	}

	@Test
	public void propriedadeDeCadaRegistro() throws Exception {
		List<TransferMap<String, Object>> lista = registros();
		// The list keeps every value in record order, duplicates included; the set holds 1 and 2
		// once each.
		assertEquals(Arrays.asList(1, 2, 1), ListUtils.montarListDePropriedade(lista, "id"));
		assertEquals(new LinkedHashSet<Object>(Arrays.asList(1, 2)), ListUtils.montarSetDePropriedade(lista, "id"));
		String[] nomes = ListUtils.montarArrayDePropriedade(lista, "nome");
		assertArrayEquals(new String[] { "a", "b", "c" }, nomes);
		// Removal changes the record maps in place, so the loop checks the same objects.
		ListUtils.removerPropriedade(lista, "nome");
		for (Map<String, Object> registro : lista) {
			assertFalse(registro.containsKey("nome"));
		}
	}

	@Test
	public void mapaDescricaoParaCodigo() throws Exception {
		List<Object[]> linhas = new ArrayList<Object[]>();
		linhas.add(new Object[] { 1, "Um" });
		linhas.add(new Object[] { 2, "Dois" });
		// Each row maps its second column to its first column turned into a string: "Um" → "1".
		Map<String, String> dados = ListUtils.montarMapDados(linhas);
		assertEquals("1", dados.get("Um"));
		assertEquals("2", dados.get("Dois"));
		List<TransferMap<String, Object>> registros = new ArrayList<TransferMap<String, Object>>();
		registros.add(MapUtils.criar("cd", 3, "ds", "Tres"));
		// With records, the named keys take those roles: ds gives the key and cd's value 3 becomes
		// "3".
		assertEquals(Collections.singletonMap("Tres", "3"), ListUtils.montarMapDados(registros, "cd", "ds"));
	}

	@Test
	public void vazioEElementos() {
		List<Integer> lista = Arrays.asList(3, 1, 2);
		assertTrue(ListUtils.isEmpty(null));
		assertTrue(ListUtils.isEmpty(new ArrayList<Object>()));
		assertTrue(ListUtils.isNotEmpty(lista));
		// First and last follow list order, not value: 3 and 2; an empty list gives null for the
		// last.
		assertEquals(Integer.valueOf(3), ListUtils.getPrimeiro(lista));
		assertEquals(Integer.valueOf(2), ListUtils.getUltimo(lista));
		assertNull(ListUtils.getUltimo(new ArrayList<Object>()));
		assertEquals(Integer.valueOf(3), ListUtils.getPrimeiroCollection(new LinkedHashSet<Integer>(lista)));
		// The smallest and largest values are 1 and 3; null input gives null.
		assertEquals(Integer.valueOf(1), ListUtils.menor(lista));
		assertEquals(Integer.valueOf(3), ListUtils.maior(lista));
		assertNull(ListUtils.menor(null));
	}

	@Test
	public void juntaComoTexto() throws Exception {
		// Elements join with a bare comma and null is written as "null"; an empty list gives "".
		assertEquals("1,2,null", ListUtils.toString(Arrays.asList(1, 2, null)));
		assertEquals("1; 2", ListUtils.toString(Arrays.asList(1, 2), "; "));
		assertEquals("", ListUtils.toString(new ArrayList<Object>()));
		assertEquals("a/b/c", ListUtils.toStringDePropriedade(registros(), "nome", "/"));
	}

	@Test
	public void contemIgnorandoCaixa() throws Exception {
		// Matching ignores case on both sides, and a null element neither matches nor throws.
		assertTrue(ListUtils.containsCaseInsensitive(Arrays.asList("x", "Abc"), "abc"));
		assertTrue(ListUtils.containsCaseInsensitive(Arrays.asList("aBC"), "Abc"));
		assertTrue(ListUtils.containsCaseInsensitive(Arrays.asList("ABC"), "abc"));
		assertFalse(ListUtils.containsCaseInsensitive(Arrays.asList("abc", null), "abd"));
	}

	@Test
	public void converteTipos() throws Exception {
		assertEquals(Arrays.asList("1", "2.5"), ListUtils.toListString(Arrays.asList(1, 2.5)));
		assertEquals(Arrays.<Number>asList(1L, 2L), ListUtils.toListNumber(Arrays.asList("1", 2)));
		// The first argument's type selects the target: 0L gives Longs, "" gives Strings.
		assertEquals(Arrays.asList(1L, 2L), ListUtils.toListTipo(0L, Arrays.asList("1", 2)));
		assertEquals(Arrays.asList("1"), ListUtils.toListTipo("", Arrays.asList(1)));
		assertNull(ListUtils.toListString(null));
	}

	@Test
	public void divideEEmbaralha() throws Exception {
		List<Integer> dez = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
		// Chunks of 3 from ten items: 3 + 3 + 3 + 1, four parts; nine items split exactly into
		// three with no empty trailing part.
		List<List<Integer>> partes = ListUtils.dividirLista(dez, 3);
		assertEquals(4, partes.size());
		assertEquals(Arrays.asList(10), partes.get(3));
		assertEquals(3, ListUtils.dividirLista(dez.subList(0, 9), 3).size());
		// The output alternates the first half a, b, c with the second half d, e.
		assertEquals(Arrays.asList("a", "d", "b", "e", "c"), ListUtils.embaralhar(Arrays.asList("a", "b", "c", "d", "e")));
	}

	@Test
	public void agrupaSomando() throws Exception {
		// Records with id 1 merge, 1.5 + 2.0 = 3.5, and id 2 gives 0.0 from the Integer 0; result
		// maps hold only the grouping and summed keys, as "nome" is absent from the expected maps.
		List<TransferMap<String, Object>> somados = ListUtils.agruparSomando(registros(), Arrays.asList("id"),
				Arrays.asList("v"));
		assertEquals(2, somados.size());
		assertEquals(MapUtils.criar("id", 1, "v", 3.5), somados.get(0));
		assertEquals(MapUtils.criar("id", 2, "v", 0.0), somados.get(1));

		List<Object[]> linhas = new ArrayList<Object[]>();
		linhas.add(new Object[] { "A", 1.0 });
		linhas.add(new Object[] { "A", null });
		linhas.add(new Object[] { "B", 2 });
		// By default a null in the summed column counts as zero, so A totals 1.0 and B's int 2
		// becomes 2.0; with false a null makes A's sum null.
		List<Object[]> comNulo = ListUtils.agruparSomando(linhas, new int[] { 0 }, new int[] { 1 });
		assertArrayEquals(new Object[] { "A", 1.0 }, comNulo.get(0));
		assertArrayEquals(new Object[] { "B", 2.0 }, comNulo.get(1));
		List<Object[]> semNulo = ListUtils.agruparSomando(linhas, new int[] { 0 }, new int[] { 1 }, false);
		assertArrayEquals(new Object[] { "A", null }, semNulo.get(0));
		assertArrayEquals(new Object[] { "B", 2.0 }, semNulo.get(1));

		// Rows are grouped by column 0 without summing: A keeps two rows, B one.
		TransferMap<Object, List<Object[]>> grupos = ListUtils.agrupar(linhas, 0);
		assertEquals(2, grupos.get("A").size());
		assertEquals(1, grupos.get("B").size());
	}

	@Test
	public void contaESoma() throws Exception {
		assertEquals(Integer.valueOf(2), ListUtils.contarOcorrencias(Arrays.asList("a", "b", "a"), "a"));
		// Counts records whose id is 1 and the number of distinct ids; the sum is 1.5 + 0 + 2.0 =
		// 3.5 at scale 2.
		assertEquals(Integer.valueOf(2), ListUtils.contarOcorrencias(registros(), "id", 1));
		assertEquals(Integer.valueOf(2), ListUtils.contarValorDistintos(registros(), "id"));
		assertEquals(3.5, ListUtils.somarPropriedade(registros(), "v", 2), 0);
	}
}
