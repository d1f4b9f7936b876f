/*
 * Exercises CastUtils conversions from loosely typed input, such as text with Brazilian
 * separators, other number types, collections and arrays, to numbers, booleans, dates, strings,
 * arrays, lists and re-keyed TransferMaps. The variants differ mainly on null, blank and
 * unconvertible input: some return null, some zero or a default, some throw, and each case is
 * pinned here.
 */
package com.lorsavan.javase.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;

import org.junit.Test;

public class CastUtilsTest {

	@Test
	public void converteParaTipoNomeado() throws Exception {
		// The target may be a Class or a fully qualified class name; "2,5" parses with a comma as
		// decimal separator.
		assertEquals(1L, CastUtils.toTipo(Long.class, "1"));
		assertEquals(5, CastUtils.toTipo("java.lang.Integer", 5L));
		assertEquals(2.5, CastUtils.toTipo(Double.class, "2,5"));
		assertEquals("7", CastUtils.toTipo(String.class, 7));
		// An array target converts each list element in turn.
		assertArrayEquals(new Long[] { 1L, 2L }, (Long[]) CastUtils.toTipo(Long[].class, Arrays.asList("1", "2")));
		// A Boolean target yields null here even for "true".
		assertNull(CastUtils.toTipo(Boolean.class, "true"));
		assertNull(CastUtils.toTipo(Long.class, null));
	}

	@Test
	public void converteParaInteiros() {
		// Text is trimmed before parsing and a decimal is truncated, 2.9 → 2; empty text gives
		// null, while non-numeric text throws NumberFormatException below.
		assertEquals(Long.valueOf(12), CastUtils.toLong(" 12 "));
		assertEquals(Long.valueOf(2), CastUtils.toLong(2.9));
		assertNull(CastUtils.toLong(""));
		assertEquals(Long.valueOf(0), CastUtils.toLongZeroSeNull(null));
		assertEquals(Integer.valueOf(7), CastUtils.toInteger("7"));
		assertEquals(Integer.valueOf(0), CastUtils.toIntegerZeroSeNull(null));
		// A blank string counts as empty and becomes 0.
		assertEquals(Integer.valueOf(0), CastUtils.toIntegerZeroSeEmpty(" "));
		assertNull(CastUtils.toIntegerNullSeEmpty(""));
		assertEquals(Integer.valueOf(3), CastUtils.toIntegerNullSeEmpty(3L));
		assertEquals(Short.valueOf((short) 5), CastUtils.toShort(5));
		assertEquals(Short.valueOf((short) 0), CastUtils.toShortZeroSeNull(null));
		assertEquals(Byte.valueOf((byte) 12), CastUtils.toByte("12"));
		// The result is a Long, so it equals 5L.
		assertEquals(5L, CastUtils.toNumber("5"));
		try {
			CastUtils.toLong("x");
			fail();
		} catch (NumberFormatException e) {
			// texto não numérico
		}
	}

	@Test
	public void converteParaDecimais() {
		// Dot is the thousands separator and comma the decimal one: "1.234,5" → 1234.5.
		assertEquals(1234.5, CastUtils.toDouble("1.234,5"), 0);
		assertEquals(3.0, CastUtils.toDouble(3), 0);
		// The int argument places that many implied decimals: "12345" with 2 → 123.45.
		assertEquals(123.45, CastUtils.toDouble("12345", 2), 0);
		assertEquals(0.0, CastUtils.toDoubleZeroSeNull(null), 0);
		// Here the dot is read as the decimal separator.
		assertEquals(1.5, CastUtils.toDoublePointAsDecimal("1.5"), 0);
		assertEquals(2.5f, CastUtils.toFloat("2,5"), 0);
		// The casts select the Double and the Object overloads.
		assertEquals(0.0, CastUtils.toZeroSeNullDouble((Double) null), 0);
		assertEquals(1.5, CastUtils.toZeroSeNullDouble((Object) "1,5"), 0);
	}

	@Test
	public void converteParaTextoOuBooleano() {
		assertNull(CastUtils.toString(null));
		assertEquals("1", CastUtils.toString(1));
		assertEquals("", CastUtils.toStringBrancoSeNull(null));
		// "Sim" and "1" read as true, other text as false, null as null.
		assertEquals(Boolean.TRUE, CastUtils.toBoolean("Sim"));
		assertEquals(Boolean.TRUE, CastUtils.toBoolean("1"));
		assertEquals(Boolean.FALSE, CastUtils.toBoolean("x"));
		assertNull(CastUtils.toBoolean(null));
		// Blank text takes the given default, true.
		assertEquals(Boolean.TRUE, CastUtils.toBoolean(" ", true));
		assertEquals(Boolean.TRUE, CastUtils.toBooleanTrueIfNull(null));
		assertEquals(Boolean.FALSE, CastUtils.toBooleanFalseIfNull(""));
	}

	@Test
	public void converteParaData() throws Exception {
		Date data = CastUtils.toDate("30/12/2016");
		assertEquals("30/12/2016 00:00:00", DateUtils.formatarDataDMA_HMS(data));
		// A Date argument comes back as the same instance.
		assertSame(data, CastUtils.toDate(data));
		assertNull(CastUtils.toDate(" "));
		// 1700 falls before the earliest supported date, which DateUtilsTest pins at 01/01/1753;
		// toDate throws with that message, while toDateSemExcecao throws a RuntimeException
		// carrying it as the cause.
		try {
			CastUtils.toDate("01/01/1700");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("Menor data suportada"));
		}
		try {
			CastUtils.toDateSemExcecao("01/01/1700");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause().getMessage().startsWith("Menor data suportada"));
		}
	}

	@Test
	public void converteParaArraysEListas() throws Exception {
		// A single scalar becomes a one-element array; arrays and sets convert element by element
		// in iteration order.
		assertArrayEquals(new Long[] { 5L }, CastUtils.toLongArray("5"));
		assertArrayEquals(new Long[] { 1L, 2L }, CastUtils.toLongArray(new Object[] { "1", 2 }));
		assertArrayEquals(new Long[] { 3L, 4L }, CastUtils.toLongArray(new LinkedHashSet<Object>(Arrays.asList("3", 4))));
		assertArrayEquals(new Integer[] { 1, 2 }, CastUtils.toIntegerArray(Arrays.asList("1", "2")));
		// Empty strings and null elements become null entries.
		assertArrayEquals(new Integer[] { 3, null }, CastUtils.toIntegerArray(new Object[] { "3", "" }));
		assertArrayEquals(new String[] { "1", null }, CastUtils.toStringArray(new Object[] { 1, null }));
		assertArrayEquals(new String[] { "a", "1" }, CastUtils.toStringArray(Arrays.asList("a", 1)));
		assertArrayEquals(new String[] { "a", null }, CastUtils.toStringArray(Arrays.asList("a", null)));
		assertArrayEquals(new Integer[] { 1, null }, CastUtils.toIntegerArray(Arrays.asList("1", null)));
		assertArrayEquals(new Long[] { 1L, null }, CastUtils.toLongArray(new LinkedHashSet<Object>(Arrays.asList("1", null))));
		// Both the text "3" and the int 4 come out as Long, since Long 4 would not equal Integer
		// 4.
		assertArrayEquals(new Number[] { 3L, 4L }, CastUtils.toNumberArray(Arrays.asList("3", 4)));
		assertArrayEquals(new Number[] { 6L }, CastUtils.toNumberArray(new Object[] { "6" }));
		assertEquals(Arrays.asList(1L, 2L), CastUtils.toListNumber(new Object[] { "1", 2 }));
		// An empty array gives null, not an empty list.
		assertNull(CastUtils.toListNumber(new Object[0]));
	}

	@Test
	public void numberArrayDevolvidoComoEsta() {
		Number[] numeros = new Number[] { 1.5, 2 };
		// A Number[] input is returned as the same array, its Double and Integer unconverted.
		assertSame(numeros, CastUtils.toNumberArray(numeros));
	}

	@Test
	public void converteChavesDoTransferMap() throws Exception {
		TransferMap<String, String> original = new TransferMap<String, String>();
		original.put("1", "a");
		original.put("2", "b");
		// Keys "1" and "2" become Long 1 and 2, values stay as they were and both entries remain.
		TransferMap<?, ?> convertido = CastUtils.toTransferMap(original, Long.class);
		assertEquals("a", convertido.get(1L));
		assertEquals("b", convertido.get(2L));
		assertEquals(2, convertido.size());
	}

	@Test
	public void primeiroNaoNulo() {
		// The first non-null argument is returned.
		assertEquals("b", CastUtils.getNotNull(null, "b"));
		assertEquals("a", CastUtils.getNotNull("a", "b"));
	}
}
