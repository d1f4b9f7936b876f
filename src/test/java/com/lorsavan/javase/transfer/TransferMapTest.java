/*
 * Tests TransferMap, a map built by MapUtils.criar from alternating keys and values, whose getters
 * convert stored values to numbers, booleans, text, dates, nested maps, lists and sets, with
 * variants that swap null, blank or zero for a default. Write and remove helpers are checked for
 * how they treat existing values and key order, and valuesList for staying in step with later
 * changes.
 */
package com.lorsavan.javase.transfer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorsavan.javase.collections.MapUtils;
import com.lorsavan.javase.date.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class TransferMapTest {

	@Test
	public void getTiposNumericos() throws Exception {
		TransferMap<String, Object> mapa = MapUtils.criar("l", " 12 ", "z", "0", "d", "1,5", "p", "1.5", "arr",
				new Object[] { "1", 2 }, "b", "7");
		// Text with surrounding spaces is parsed, so " 12 " reads as 12 through both the defaulted
		// get and getLong.
		assertEquals(12L, mapa.get("l", 0L));
		assertEquals(Long.valueOf(12), mapa.getLong("l"));
		// ZeroNull variants turn a stored 0 into null, while ZeroSeNull variants turn a missing
		// key into 0.
		assertNull(mapa.getLongZeroNull("z"));
		assertEquals(Long.valueOf(0), mapa.getLongZeroSeNull("nada"));
		assertArrayEquals(new Long[] { 1L, 2L }, mapa.getLongArray("arr"));
		assertArrayEquals(new Number[] { 1L, 2L }, mapa.getNumberArray("arr"));
		assertEquals(Arrays.<Number>asList(1L, 2L), mapa.getNumberArrayList("arr"));
		assertEquals(new ArrayList<Number>(), mapa.getNumberArrayList("nada"));
		assertEquals(Integer.valueOf(12), mapa.getInteger("l"));
		assertNull(mapa.getIntegerZeroNull("z"));
		assertEquals(Integer.valueOf(0), mapa.getIntegerZeroSeNull("nada"));
		assertEquals(Integer.valueOf(0), mapa.getIntegerZeroSeEmpty("nada"));
		assertNull(mapa.getIntegerNullSeEmpty("nada"));
		assertArrayEquals(new Integer[] { 1, 2 }, mapa.getIntegerArray("arr"));
		assertEquals(Short.valueOf((short) 12), mapa.getShort("l"));
		assertNull(mapa.getShortZeroNull("z"));
		assertEquals(Byte.valueOf((byte) 7), mapa.getByte("b"));
		// getDouble reads "1,5" with a comma decimal, while getDoublePontoDecimal reads the dotted
		// "1.5".
		assertEquals(1.5, mapa.getDouble("d"), 0);
		assertEquals(0.0, mapa.getDoubleZeroSeNull("nada"), 0);
		assertEquals(1.5, mapa.getDoublePontoDecimal("p"), 0);
		assertEquals(1.5f, mapa.getFloat("d"), 0);
		assertEquals(0.0, mapa.getZeroSeNullDouble("nada"), 0);
		// getNumber gives null for "0" but 12L for " 12 "; getNumberComZero keeps the 0, and
		// getNumberZeroNull returns 12 as a Short.
		assertNull(mapa.getNumber("z"));
		assertEquals(12L, mapa.getNumber("l"));
		assertEquals(0L, mapa.getNumberComZero("z"));
		assertEquals(Short.valueOf((short) 12), mapa.getNumberZeroNull("l"));
	}

	@Test
	public void getBooleanTextoEData() throws Exception {
		TransferMap<String, Object> mapa = MapUtils.criar("b", "S", "s", " x ", "branco", " ", "dt", "15/02/2016",
				"mes", 3, "ano", "2016");
		// The flag text "S" reads as true; missing keys fall back to the default each method
		// names.
		assertEquals(Boolean.TRUE, mapa.getBoolean("b"));
		assertEquals(Boolean.TRUE, mapa.getBooleanTrueSeNull("nada"));
		assertEquals(Boolean.FALSE, mapa.getBooleanFalseSeNull("nada"));
		assertEquals(" x ", mapa.getString("s"));
		assertEquals("x", mapa.getStringTrim("s"));
		assertEquals("", mapa.getStringBrancoSeNulo("nada"));
		assertEquals("", mapa.getBrancoSeNulo("nada"));
		assertNull(mapa.getStringNullSeBranco("branco"));
		// getDate parses dd/MM/yyyy text; setting the time to 10:00 makes the expected text
		// independent of the time getDate leaves on the date.
		assertEquals("15/02/2016 10:00:00", DateUtils.formatarDataDMA_HMS(
				DateUtils.setTime(mapa.getDate("dt"), 10, 0, 0)));
		// getDatePrimeiraHora and getDateUltimaHora move the date to the first and last
		// millisecond of that day.
		assertEquals("15/02/2016 00:00:00.000",
				DateUtils.formatarData(mapa.getDatePrimeiraHora("dt"), "dd/MM/yyyy HH:mm:ss.SSS"));
		assertEquals("15/02/2016 23:59:59.999",
				DateUtils.formatarData(mapa.getDateUltimaHora("dt"), "dd/MM/yyyy HH:mm:ss.SSS"));
		// Month 3 and year "2016" give the first day of that month; a missing year gives null.
		assertEquals("01/03/2016", DateUtils.formatarDataDMA(mapa.getDateMA("mes", "ano")));
		assertNull(mapa.getDateMA("mes", "nada"));
	}

	@Test
	public void getMapasListasEConjuntos() {
		TransferMap<String, Object> interno = MapUtils.criar("x", 1);
		Set<String> conjunto = new HashSet<String>(Arrays.asList("s"));
		List<Map<String, Object>> registros = new ArrayList<Map<String, Object>>();
		registros.add(interno);
		TransferMap<String, Object> mapa = MapUtils.criar("m", interno, "arr", new Object[] { "a", "b" }, "lst",
				registros, "set", conjunto);
		// Stored maps, lists and sets come back as the same instances.
		assertSame(interno, mapa.getTransferMap("m"));
		assertSame(interno, mapa.getTransferMapComposicao("m"));
		assertSame(interno, mapa.getTransferMapRegistro("m"));
		assertSame(interno, mapa.getMap("m"));
		// The empty map from a missing key is not stored, so the key stays absent.
		assertTrue(mapa.getTransferMapNewIfNull("nada").isEmpty());
		assertFalse(mapa.containsKey("nada"));
		assertEquals(Arrays.asList("a", "b"), mapa.getList("arr"));
		assertEquals(Arrays.asList("a", "b"), mapa.getListOfString("arr"));
		assertSame(registros, mapa.getListOfMap("lst"));
		assertSame(registros, mapa.getListOfComposicao("lst"));
		assertSame(registros, mapa.getListOfMapWithNewIfNull("lst"));
		assertTrue(mapa.getListWithNewIfNull("nada").isEmpty());
		// Unlike the NewIfNull variants, getListNumber and getSetT give null for a missing key.
		assertNull(mapa.getListNumber("nada"));
		assertSame(conjunto, mapa.getSet("set"));
		assertSame(conjunto, mapa.getSetT("set"));
		assertNull(mapa.getSetT("nada"));
		assertSame(interno, mapa.getT("m"));
	}

	@Test
	public void testaBrancoOuZero() {
		TransferMap<String, Object> mapa = MapUtils.criar("z", "0", "b", " ", "v", "a");
		// A stored "0" satisfies isNuloOuBrancoOuZero but not isNuloOuBranco.
		assertTrue(mapa.isNuloOuBrancoOuZero("z"));
		assertTrue(mapa.isNuloOuBrancoOuZero("nada"));
		assertTrue(mapa.isNotNuloOuBrancoOuZero("v"));
		assertTrue(mapa.isNuloOuBranco("b"));
		assertFalse(mapa.isNuloOuBranco("z"));
		assertTrue(mapa.isNotNuloOuBranco("v"));
	}

	@Test
	public void escritasCondicionaisEOrdenadas() throws Exception {
		TransferMap<String, Object> mapa = MapUtils.criar("a", 1, "b", null, "c", " ", "d", "0");
		mapa.set("a", 2);
		// set re-inserts the key, so "a" moves from first to last: a,b,c,d becomes b,c,d,a.
		assertEquals(Arrays.asList("b", "c", "d", "a"), new ArrayList<String>(mapa.keySet()));
		mapa.putAll(null);
		// setAll writes "b" as null in place and appends the new key "e" at index 4.
		mapa.setAll(MapUtils.criar("b", null, "e", 5));
		assertNull(mapa.get("b"));
		assertEquals("e", new ArrayList<String>(mapa.keySet()).get(4));
		// putIfNull returns the value held before the call and writes only when that was null: "a"
		// keeps 2, "b" gets 3.
		assertEquals(2, mapa.putIfNull("a", 9));
		assertNull(mapa.putIfNull("b", 3));
		assertEquals(3, mapa.get("b"));
		// The blank " " is replaced and returned; on the next call "novo" is not blank, so it
		// stays and is returned.
		assertEquals(" ", mapa.putIfNullOrEmpty("c", "novo"));
		assertEquals("novo", mapa.get("c"));
		assertEquals("novo", mapa.putIfNullOrEmpty("c", "outro"));
		mapa.putIfNuloOuBrancoOuZero("d", 4);
		assertEquals(4, mapa.get("d"));
		mapa.putAllIfNull(MapUtils.criar("a", 0, "f", 6));
		assertEquals(2, mapa.get("a"));
		assertEquals(6, mapa.get("f"));
		// copyFrom copies each listed key, and a key missing from the source is still created with
		// a null value.
		mapa.copyFrom(MapUtils.criar("a", 7), "a", "g");
		assertEquals(7, mapa.get("a"));
		assertTrue(mapa.containsKey("g"));
		assertNull(mapa.get("g"));
		mapa.put("h", 8);
		assertEquals(8, mapa.get("h"));
	}

	@Test
	public void remocoesTipadas() {
		TransferMap<String, Object> mapa = MapUtils.criar("i", "5", "s", " a ", "t", 1, "z", "0", "b", " ",
				"x", "x");
		assertEquals(0.0, mapa.removeDoubleZeroSeNull("nada"), 0);
		assertEquals(Integer.valueOf(0), mapa.removeIntegerZeroSeNull("nada"));
		assertEquals(Integer.valueOf(5), mapa.removeInteger("i"));
		assertEquals(" a ", mapa.removeString("s"));
		mapa.put("s", " a ");
		assertEquals("a", mapa.removeStringTrim("s"));
		assertEquals(Integer.valueOf(1), mapa.<Integer>removeT("t"));
		// "0" and " " are removed by their checks while "x" is kept, so with i, s and t already
		// removed only "x" remains.
		mapa.removeSeNuloOuBrancoOuZero("z");
		mapa.removeSeNuloOuBranco("b");
		mapa.removeSeNuloOuBranco("x");
		assertEquals(Arrays.asList("x"), new ArrayList<String>(mapa.keySet()));
		assertEquals("x", mapa.remove("x"));
		mapa.put("y", 1);
		mapa.clear();
		assertTrue(mapa.isEmpty());
		assertTrue(mapa.valuesList().isEmpty());
	}

	@Test
	public void valoresSubconjuntoEPrimeiroNaoNulo() throws Exception {
		TransferMap<String, Object> mapa = MapUtils.criar("a", 1, "b", null, "c", 3);
		// valuesList returns one list instance that is refreshed in key order after later puts and
		// removals, as the assertSame below shows.
		List<Object> valores = mapa.valuesList();
		assertEquals(Arrays.asList(1, null, 3), valores);
		mapa.remove("a");
		mapa.put("d", 4);
		assertEquals(Arrays.asList(null, 3, 4), mapa.valuesList());
		assertSame(valores, mapa.valuesList());
		// Requested keys missing from this map are still included, so the subset has two entries.
		TransferMap<String, Object> sub = mapa.subSet("c", "nada");
		assertEquals(2, sub.size());
		assertEquals(3, sub.get("c"));
		// Keys are tried in order; "b" holds null, so the value of "c" is returned.
		assertEquals(Integer.valueOf(3), mapa.<Integer>getFirstNotNull("b", "c", "d"));
		assertNull(mapa.getFirstNotNull("b", "nada"));
		// replace keeps the key's position and removing through keySet updates the map, so the
		// values become 5, 4.
		mapa.replace("c", 5);
		mapa.keySet().remove("b");
		assertEquals(Arrays.asList(5, 4), mapa.valuesList());
	}
}
