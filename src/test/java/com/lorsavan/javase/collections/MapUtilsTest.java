/*
 * Checks MapUtils helpers that group map records into lists, index records by a key, build
 * TransferMaps from key/value pairs, invert maps and validate required keys. The grouping variants
 * differ in whether an entry equal to one already in a group's list is added again. The indexing
 * variants differ in what a repeated key does: it throws in mapAgrupando and the later record
 * replaces the earlier in montarMapDePropriedade.
 */
package com.lorsavan.javase.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorsavan.javase.transfer.TransferMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapUtilsTest {

	/**
	 * Records with g A, B, A and ids 1 to 3; ids are unique but g is not.
	 */
	private static List<TransferMap<String, Object>> registros() {
		List<TransferMap<String, Object>> lista = new ArrayList<TransferMap<String, Object>>();
		lista.add(MapUtils.criar("g", "A", "id", 1, "v", 10));
		lista.add(MapUtils.criar("g", "B", "id", 2, "v", 20));
		lista.add(MapUtils.criar("g", "A", "id", 3, "v", 10));
		return lista;
	}

	@Test
	public void testaVazio() {
		assertTrue(MapUtils.isEmpty(null));
		assertTrue(MapUtils.isEmpty(new HashMap<Object, Object>()));
		assertTrue(MapUtils.isNotEmpty(MapUtils.criar("a", 1)));
	}

	@Test
	public void agrupaEmListas() throws Exception {
		List<TransferMap<String, Object>> lista = registros();
		// A fourth record equal in content to the first, to show which variants skip equal
		// entries.
		lista.add(MapUtils.criar("g", "A", "id", 1, "v", 10));
		// By default the equal fourth record is not added again, so A has two entries; with
		// Boolean.TRUE it is, giving 3.
		TransferMap<Object, List<TransferMap<String, Object>>> grupos = MapUtils.agrupar(lista, "g");
		assertEquals(Arrays.asList(lista.get(0), lista.get(2)), grupos.get("A"));
		assertEquals(Arrays.asList(lista.get(1)), grupos.get("B"));
		assertEquals(3, MapUtils.agrupar(lista, "g", Boolean.TRUE).getList("A").size());

		// Grouping one field's value also skips equal values, leaving a single 10 for A, while
		// mapAgrupandoValorList keeps all three; with a null field name the whole record is
		// stored.
		TransferMap<Object, List<Object>> valores = MapUtils.agrupar(lista, "g", "v");
		assertEquals(Arrays.asList(10), valores.get("A"));
		assertEquals(Arrays.asList(10, 10, 10), MapUtils.mapAgrupandoValorList(lista, "g", "v").get("A"));
		assertEquals(Arrays.asList(lista.get(1)), MapUtils.mapAgrupandoValorList(lista, "g", null).get("B"));
		assertEquals(2, MapUtils.mapAgrupandoList(lista, "g").getList("A").size());

		TransferMap<String, List<String>> porChave = new TransferMap<String, List<String>>();
		// x under k is added by the first call, skipped by the second, added again by the TRUE
		// call and skipped by agruparList, ending with two entries.
		MapUtils.agrupar(porChave, "k", "x");
		MapUtils.agrupar(porChave, "k", "x");
		MapUtils.agrupar(porChave, "k", "x", Boolean.TRUE);
		MapUtils.agruparList(porChave, "k", "x");
		MapUtils.agruparList(porChave, "j", "y");
		assertEquals(Arrays.asList("x", "x"), porChave.get("k"));
		assertEquals(Arrays.asList("y"), porChave.get("j"));

		Map<String, List<Map<String, Object>>> simples = new HashMap<String, List<Map<String, Object>>>();
		// A plain HashMap follows the same rule with FALSE: the equal record is added once.
		MapUtils.agrupar(simples, "k", (Map<String, Object>) lista.get(0), Boolean.FALSE);
		MapUtils.agrupar(simples, "k", (Map<String, Object>) lista.get(3), Boolean.FALSE);
		assertEquals(1, simples.get("k").size());
	}

	@Test
	public void indexaPorChaveUnica() throws Exception {
		List<TransferMap<String, Object>> lista = registros();
		// id maps to v's value; with a null field the record itself is stored as the same
		// instance.
		TransferMap<Integer, Object> nomes = MapUtils.mapAgrupando(lista, "id", "v");
		assertEquals(20, nomes.get(2));
		assertSame(lista.get(0), MapUtils.mapAgrupando(lista, "id", null).get(1));
		try {
			// g repeats A, so indexing by it throws with the duplicate key in the message.
			MapUtils.mapAgrupando(lista, "g", null);
			fail();
		} catch (RuntimeException e) {
			assertEquals("A chave A já está no retorno.", e.getMessage());
		}
		List<Map<String, Object>> simples = new ArrayList<Map<String, Object>>();
		simples.add(new HashMap<String, Object>(lista.get(1)));
		// A plain HashMap record comes back as a TransferMap equal in content; an empty list gives
		// an empty map.
		TransferMap<Object, TransferMap<String, Object>> porId = MapUtils.mapAgrupandoRegistro(simples, "id");
		assertEquals(lista.get(1), porId.get(2));
		assertEquals(0, MapUtils.mapAgrupandoRegistro(new ArrayList<Map<String, Object>>(), "id").size());
		// For the repeated key A the later record, index 2, wins; an empty list gives null rather
		// than an empty map.
		TransferMap<Object, TransferMap<String, Object>> porGrupo = MapUtils.montarMapDePropriedade(lista, "g");
		assertSame(lista.get(2), porGrupo.get("A"));
		assertNull(MapUtils.montarMapDePropriedade(new ArrayList<Map<String, Object>>(), "g"));
	}

	@Test
	public void criaDePares() {
		TransferMap<String, Object> mapa = MapUtils.criar("a", 1, "b", 2);
		// Entries keep the order of the pairs.
		assertEquals(Arrays.asList("a", "b"), new ArrayList<String>(mapa.keySet()));
		assertEquals(2, mapa.get("b"));
		TransferMap<String, Integer> tipado = MapUtils.criarT("x", 9);
		assertEquals(Integer.valueOf(9), tipado.get("x"));
		// A two-element array becomes one key/value pair; null gives null.
		assertEquals(1, MapUtils.toMap(new Object[] { 5, "c" }).size());
		assertNull(MapUtils.toMap(null));
	}

	@Test
	public void chaveDeCadaMapa() {
		List<TransferMap<?, ?>> lista = new ArrayList<TransferMap<?, ?>>(registros());
		assertEquals(Arrays.asList(1, 2, 3), MapUtils.montarListDePropriedade(lista, "id"));
		// Empty input yields null.
		assertNull(MapUtils.montarListDePropriedade(new ArrayList<TransferMap<?, ?>>(), "id"));
	}

	@Test
	public void inverteMapa() throws Exception {
		// Compared as text, so both the entries and their order must match after keys and values
		// swap.
		assertEquals(MapUtils.criarT(1, "a", 2, "b").toString(),
				MapUtils.inverteMap(MapUtils.criar("a", 1, "b", 2)).toString());
		// With true a list value is spread: each element becomes a key pointing back to "a".
		TransferMap<?, ?> invertido = MapUtils.inverteMap(MapUtils.criar("a", Arrays.asList(1, 2), "b", 3), true);
		assertEquals("a", invertido.get(1));
		assertEquals("a", invertido.get(2));
		assertEquals("b", invertido.get(3));
	}

	@Test
	public void primeiroTextoEObrigatorios() throws Exception {
		TransferMap<String, Object> mapa = MapUtils.criar("a", null, "b", 2, "c", 3);
		// "a" holds null, so the lookup moves on to "b".
		assertEquals(Integer.valueOf(2), MapUtils.<String, Integer>getFirstNotNull((Map) mapa, "a", "b", "c"));
		Map<Integer, Integer> numeros = new HashMap<Integer, Integer>();
		numeros.put(1, 2);
		// Keys and values both become strings: 1 → 2 turns into "1" → "2".
		assertEquals("2", MapUtils.castToString(numeros).get("1"));
		MapUtils.validarKeyObrigatorio(mapa, "b", "c");
		try {
			// A key present with a null value counts as missing, and the exception message is that
			// key's name.
			MapUtils.validarKeyObrigatorio(mapa, "b", "a");
			fail();
		} catch (NullPointerException e) {
			assertEquals("a", e.getMessage());
		}
	}
}
