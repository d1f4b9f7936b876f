/*
 * Checks the ComparatorUtils ordering tests on numbers, strings and dates, inclusive and exclusive
 * range checks and the overlap of two periods, then runs the class's main and checks its printed
 * lines.
 */
package com.lorsavan.javase.comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.string.StringUtilsTest;

import org.junit.Test;

public class ComparatorUtilsTest {

	@Test
	public void comparaDoisValores() throws Exception {
		assertTrue(ComparatorUtils.isMaior(2, 1));
		// Strings compare ignoring case: "b" ranks above "A" and "A" equals "a"; isMaior with a
		// null on either side is false, while two nulls are equal.
		assertTrue(ComparatorUtils.isMaior("b", "A"));
		assertTrue(ComparatorUtils.isMenor("a", "z"));
		assertFalse(ComparatorUtils.isMaior("a", "z"));
		assertTrue(ComparatorUtils.isIgual("A", "a"));
		assertTrue(ComparatorUtils.isIgual(null, null));
		assertFalse(ComparatorUtils.isMaior(null, null));
		assertFalse(ComparatorUtils.isMaior(null, 1));
		assertTrue(ComparatorUtils.isMaiorOuIgual(2, 2));
		assertTrue(ComparatorUtils.isMenorOuIgual(1, 2));
		assertFalse(ComparatorUtils.isMenorOuIgual(3, 2));
	}

	@Test
	public void intervalosEPeriodos() throws Exception {
		// Bounds count as inside by default; passing false excludes them, so 5 is outside 1..5
		// while 3 is inside.
		assertTrue(ComparatorUtils.isEntre(1, 5, 5));
		assertFalse(ComparatorUtils.isEntre(1, 5, 6));
		assertFalse(ComparatorUtils.isEntre(1, 5, 5, false));
		assertTrue(ComparatorUtils.isEntre(1, 5, 3, false));
		// Periods sharing only an endpoint overlap, as does one containing the other; 1..5 and
		// 6..9 do not.
		assertTrue(ComparatorUtils.isPeriodoComum(1, 5, 5, 9));
		assertTrue(ComparatorUtils.isPeriodoComum(3, 4, 1, 9));
		assertFalse(ComparatorUtils.isPeriodoComum(1, 5, 6, 9));
		assertTrue(ComparatorUtils.isEntre(DateUtils.retornarData("01/01/2016"), DateUtils.retornarData("31/01/2016"),
				DateUtils.retornarData("15/01/2016")));
	}

	@Test
	public void demo() {
		String texto = StringUtilsTest.capturarSaida(() -> ComparatorUtils.main(new String[0]));
		System.out.print(texto);
		// Six lines of output are expected, and five of them are checked by content.
		assertEquals(6, texto.split("\\R").length);
		assertTrue(texto.contains("isIgual: isIgual(10, 10): true"));
		assertTrue(texto.contains("isMaior: isMaior(15.3, 15.2): true"));
		assertTrue(texto.contains("isMenor: 10/09/2008, 11/09/2008: true"));
		assertTrue(texto.contains("isMaiorOuIgual: isMaiorOuIgual('AD', 'AC'): true"));
		assertTrue(texto.contains("isMenorOuIgual: isMenorOuIgual('A', 'B'): true"));
	}
}
