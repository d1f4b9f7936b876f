/*
 * Tests ObjectUtils, whose helpers accept any Object: emptiness and zero checks where the text "0"
 * and a literal " null " count as empty, lenient conversions that give null instead of throwing,
 * list helpers that skip duplicates, and conversions between delimited text, key arrays and joined
 * strings. Maps for the record-based tests come from MapUtils.criar with key and value pairs.
 */
package com.lorsavan.javase.object;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorsavan.javase.collections.MapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ObjectUtilsTest {

	@Test
	public void testaVazioBrancoZeroENumerico() {
		assertTrue(ObjectUtils.isVazio(null));
		// isVazio treats the text "0" as empty, yet an array holding one null element is not empty
		// because its length is 1.
		assertTrue(ObjectUtils.isVazio("0"));
		assertTrue(ObjectUtils.isVazio(new Object[0]));
		assertFalse(ObjectUtils.isVazio(new Object[] { null }));
		assertFalse(ObjectUtils.isVazio("a"));
		// Literal "null" text counts as null after trimming, but the number 0 is not blank.
		assertTrue(ObjectUtils.isNuloOuBranco(" null "));
		assertFalse(ObjectUtils.isNuloOuBranco(0));
		assertTrue(ObjectUtils.isZero(" 0 "));
		// Only some zero spellings pass: " 0 " and "0.0" do, "0.00" does not.
		assertFalse(ObjectUtils.isZero("0.00"));
		assertTrue(ObjectUtils.isNumeric("-12"));
		// isNumeric allows a minus sign but no decimal point.
		assertFalse(ObjectUtils.isNumeric("1.5"));
		assertFalse(ObjectUtils.isNumeric(null));
	}

	@Test
	public void zeroDecimalEhZero() {
		assertTrue(ObjectUtils.isZero("0.0"));
		assertTrue(ObjectUtils.isZero(0.0d));
		assertTrue(ObjectUtils.isVazio(0.0d));
	}

	@Test
	public void conversoesTolerantes() {
		assertEquals("", ObjectUtils.converteParaString(null));
		assertNull(ObjectUtils.converteParaStringNull(null));
		assertEquals("1", ObjectUtils.converteParaStringNull(1));
		assertNull(ObjectUtils.converteParaLong("x"));
		assertEquals(Long.valueOf(12), ObjectUtils.converteParaLong("12"));
		assertEquals(Integer.valueOf(3), ObjectUtils.converteParaInteger("3"));
		assertNull(ObjectUtils.converteParaInteger(null));
		assertEquals(Short.valueOf((short) 4), ObjectUtils.converteParaShort("4"));
	}

	@Test
	public void sufixoQuandoPresente() {
		assertEquals("a-x", ObjectUtils.concatIfNotNull("a", "-x"));
		// The text "0" is treated like a missing value, so no suffix is appended; null also stays
		// null.
		assertEquals("0", ObjectUtils.concatIfNotNull("0", "-x"));
		assertNull(ObjectUtils.concatIfNotNull(null, "-x"));
	}

	@Test
	public void elementoDaListaSemErro() {
		List<String> lista = Arrays.asList("a", "b");
		assertEquals("b", ObjectUtils.retornaObjetoDaLista(lista, 1));
		// An index past the end returns null instead of throwing.
		assertNull(ObjectUtils.retornaObjetoDaLista(lista, 2));
	}

	@Test
	public void leAtributoLong() {
		assertEquals(Long.valueOf(5), ObjectUtils.getAtributoLong(MapUtils.criar("id", 5L), "id"));
		// A stored Long is returned, but the text "5" is not parsed and gives null.
		assertNull(ObjectUtils.getAtributoLong(MapUtils.criar("id", "5"), "id"));
	}

	@Test
	public void adicionaSemDuplicar() {
		List<Object> lista = new ArrayList<Object>();
		ObjectUtils.addNaListaSeNaoExiste(lista, "a");
		ObjectUtils.addNaListaSeNaoExiste(lista, "a");
		ObjectUtils.addNaListaSeNaoExiste(lista, (Object) null);
		// A list argument is added element by element with the same duplicate check, so the second
		// "b" is skipped.
		ObjectUtils.addNaListaSeNaoExiste(lista, Arrays.asList("a", "b", "b"));
		// The property name picks the value to add from each object; File names "c" and "b" yield
		// only "c" since "b" is already present.
		ObjectUtils.addNaListaSeNaoExiste(lista, Arrays.asList(new File("c"), new File("b")), "name");
		assertEquals(Arrays.asList("a", "b", "c"), lista);
	}

	@Test
	public void nomesDosAtributos() {
		// Names between &{ and } come out in order of appearance; text without them gives an empty
		// list, not null.
		assertEquals(Arrays.asList("x", "y"), ObjectUtils.obterNomesAtributosDeString("a &{x} b &{y} c"));
		assertEquals(new ArrayList<String>(), ObjectUtils.obterNomesAtributosDeString("sem nomes"));
	}

	@Test
	public void arrayDeChaves() throws Exception {
		List<Map<String, Object>> registros = new ArrayList<Map<String, Object>>();
		registros.add(MapUtils.criar("id", 1));
		registros.add(MapUtils.criar("id", "2"));
		registros.add(MapUtils.criar("outro", 3));
		// Each record's value becomes a Long, whether stored as Integer 1 or text "2"; a record
		// lacking the key keeps its slot as null.
		assertArrayEquals(new Long[] { 1L, 2L, null }, ObjectUtils.criarArrayDeChave(registros, "id"));
	}

	@Test
	public void textoDelimitadoParaArrays() {
		assertArrayEquals(new Long[] { 1L, 2L, 3L }, ObjectUtils.obterLongArr("1,2,3"));
		// Empty text yields null rather than an empty array.
		assertNull(ObjectUtils.obterLongArr(""));
		assertArrayEquals(new Integer[] { 4, 5 }, ObjectUtils.obterIntegerArr("4,5"));
		assertArrayEquals(new Integer[] { 4, 5 }, ObjectUtils.obterIntegerArr("4;5", ";"));
		assertNull(ObjectUtils.obterIntegerArr(null, ";"));
	}

	@Test
	public void obterLongArrUsaOSeparador() {
		assertArrayEquals(new Long[] { 1L, 2L, 3L }, ObjectUtils.obterLongArr("1;2;3", ";"));
		assertArrayEquals(new Long[] { 12L }, ObjectUtils.obterLongArr("12", ","));
	}

	@Test
	public void arraysParaTexto() {
		assertEquals("1,null", ObjectUtils.obterStrLongArray(new Long[] { 1L, null }));
		assertEquals("1,2", ObjectUtils.obterStrIntegerArray(new Integer[] { 1, 2 }));
		assertEquals("1|2", ObjectUtils.toString(new Object[] { 1, 2 }, "|"));
		assertEquals("", ObjectUtils.toString(new Object[0], "|"));
		// The arrays are flattened in order and joined by ", ", with empty and null arrays
		// contributing nothing.
		assertEquals("1, 2, 3", ObjectUtils.toString(new Object[] { 1 }, new Object[0], null, new Object[] { 2, 3 }));
	}

	@Test
	public void primeiroNaoNulo() {
		assertEquals(Integer.valueOf(2), ObjectUtils.firstNonNull(null, 2, 3));
		assertNull(ObjectUtils.firstNonNull((Object[]) null));
	}
}
