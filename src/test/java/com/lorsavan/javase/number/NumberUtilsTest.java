/*
 * Exercises NumberUtils: parsing checks on text and doubles, zero and equality tests that accept
 * null, conversions that turn zero into null, decimal, integer and inch formatting, spelling
 * amounts in Portuguese words, and bounded random draws. The formatting expectations rely on the
 * library locale being pt-BR, so dots group thousands and a comma marks decimals.
 */
package com.lorsavan.javase.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class NumberUtilsTest {

	@Test
	public void reconheceNumerosEDecimais() {
		assertTrue(NumberUtils.isNumero(" 12 "));
		// isNumero accepts surrounding spaces but only whole numbers, so a dotted decimal is
		// rejected, while isDouble takes scientific notation such as "1e3".
		assertFalse(NumberUtils.isNumero("1.5"));
		assertFalse(NumberUtils.isNumero(null));
		assertTrue(NumberUtils.isDouble("1e3"));
		assertFalse(NumberUtils.isDouble("x"));
		assertTrue(NumberUtils.isInteiro(2.0));
		assertFalse(NumberUtils.isInteiro(2.5));
		assertTrue(NumberUtils.possuiDecimal(-1.5));
		assertFalse(NumberUtils.possuiDecimal(3.0));
		// getDecimal returns the fractional part without its sign: -2.25 gives 0.25, and null
		// passes through as null.
		assertEquals(0.25, NumberUtils.getDecimal(-2.25), 0);
		assertNull(NumberUtils.getDecimal(null));
	}

	@Test
	public void zeroParidadeEIgualdade() {
		// isZero on text accepts the comma form "0,00"; null is not zero, though isZeroOuNull
		// treats it as such.
		assertTrue(NumberUtils.isZero("0,00"));
		assertTrue(NumberUtils.isZero(-0.0));
		assertFalse(NumberUtils.isZero("0.50"));
		assertFalse(NumberUtils.isZero(null));
		assertTrue(NumberUtils.isZeroOuNull(null));
		assertFalse(NumberUtils.isZeroOuNull(1));
		// isIgualPrimitivo compares numeric value across boxed types, so Integer 1 equals Double
		// 1.0, two nulls are equal, and a number and null are not.
		assertTrue(NumberUtils.isIgualPrimitivo(1, 1.0));
		assertTrue(NumberUtils.isIgualPrimitivo(null, null));
		assertFalse(NumberUtils.isIgualPrimitivo(1, null));
		assertTrue(NumberUtils.isPar(-4));
		assertTrue(NumberUtils.isImpar(-3));
	}

	@Test
	public void converteNuloSeZero() {
		assertNull(NumberUtils.toNullSeZeroLong("0"));
		assertEquals(Long.valueOf(12), NumberUtils.toNullSeZeroLong("12"));
		assertNull(NumberUtils.toNullSeZeroInteger(0));
		assertEquals(Integer.valueOf(7), NumberUtils.toNullSeZeroInteger("7"));
		assertEquals(Short.valueOf((short) 3), NumberUtils.toNullSeZeroShort("3"));
		// toNullSeZeroNumber parses "5" into a Long, which is why the expected value is 5L rather
		// than an int.
		assertEquals(5L, NumberUtils.toNullSeZeroNumber("5"));
		assertNull(NumberUtils.toNullSeZeroDouble("0.0"));
		assertEquals(2.5, NumberUtils.toNullSeZeroDouble(2.5), 0);
	}

	@Test
	public void formataNumeros() {
		assertEquals("1.234,50", NumberUtils.formatarDoubleDuasCasas(1234.5));
		assertEquals("1,2346", NumberUtils.formatarDoubleQuatroCasas(1.23456));
		assertEquals("", NumberUtils.formatarDouble((Double) null, 2));
		assertEquals("", NumberUtils.formatarDouble(Double.NaN, 2));
		assertEquals("1.234,5", NumberUtils.formatarDouble(1234.5, "#,##0.0"));
		assertEquals("1.234.567", NumberUtils.formatarNumero(1234567));
		assertEquals("", NumberUtils.formatarNumero(null));
	}

	@Test
	public void formataSemCasasDecimais() {
		// With zero places the value is rounded to a whole number: 1234.56 gives 1.235 and 0.4
		// gives 0, with no decimal separator left.
		assertEquals("1.235", NumberUtils.formatarDouble(1234.56, 0));
		assertEquals("0", NumberUtils.formatarDouble(0.4, 0));
	}

	@Test
	public void formataPolegadas() {
		// Inch values print as a whole part plus fraction (1 1/4), a bare fraction or a bare whole
		// number, while 1.3 falls back to a decimal with a dot; the second argument on the last
		// case replaces the inch mark as suffix.
		assertEquals("1 1/4\"", NumberUtils.formatarPolegada(1.25));
		assertEquals("1/2\"", NumberUtils.formatarPolegada(0.5));
		assertEquals("2\"", NumberUtils.formatarPolegada(2.0));
		assertEquals("1.3\"", NumberUtils.formatarPolegada(1.3));
		assertEquals("20 3/4 pol", NumberUtils.formatarPolegada(20.75, " pol"));
	}

	@Test
	public void escrevePorExtenso() {
		assertEquals("um real e um centavo", NumberUtils.escreverValor(1.01));
		assertEquals("zero reais", NumberUtils.escreverValor(0.0));
		assertEquals("dois reais e cinquenta centavos", NumberUtils.escreverValor(2.5));
		assertEquals("cento e quinze reais", NumberUtils.escreverValor(115.0));
		assertEquals("um mil duzentos e trinta e quatro reais", NumberUtils.escreverValor(1234.0));
		assertEquals("dez mil reais", NumberUtils.escreverValor(10000.0));
		assertEquals("doze mil trezentos e quarenta e cinco reais", NumberUtils.escreverValor(12345.0));
		// "e" joins the thousands to a round hundreds group, while 12345 has no "e" after "mil"
		// because its hundreds group has tens and units.
		assertEquals("vinte e cinco mil e trezentos reais", NumberUtils.escreverValor(25300.0));
		assertEquals("duzentos e cinquenta mil reais", NumberUtils.escreverValor(250000.0));
		// escreverNumero spells the integer and fraction parts joined by "e", with no currency
		// words.
		assertEquals("três e vinte e cinco", NumberUtils.escreverNumero(3.25));
		assertEquals("", NumberUtils.escreverValor(null));
		assertEquals(" reais", NumberUtils.escreverValor(1234567.0));
	}

	@Test
	public void escreveMilSemEspacoDuplo() {
		// One thousand is spelled "um mil"; these strings pin single spaces around "mil" and an
		// "e" before a remainder that is a round hundred or under one hundred, as with 1005, 1050
		// and 100001.
		assertEquals("um mil reais", NumberUtils.escreverValor(1000.0));
		assertEquals("um mil e duzentos reais", NumberUtils.escreverValor(1200.0));
		assertEquals("um mil e cinco reais", NumberUtils.escreverValor(1005.0));
		assertEquals("um mil e cinquenta reais", NumberUtils.escreverValor(1050.0));
		assertEquals("dez mil e um reais", NumberUtils.escreverValor(10001.0));
		assertEquals("cem mil e um reais", NumberUtils.escreverValor(100001.0));
		assertEquals("um mil", NumberUtils.escreverNumero(1000.0));
	}

	@Test
	public void sorteiaNoIntervalo() {
		Set<Integer> vistos = new HashSet<Integer>();
		for (int i = 0; i < 500; i++) {
			int valor = NumberUtils.random(5, 7);
			assertTrue(valor >= 5 && valor <= 7);
			vistos.add(valor);
			int digito = NumberUtils.random0ate9();
			assertTrue(digito >= 0 && digito <= 9);
		}
		// 500 draws over the inclusive range 5 to 7 should hit all three values; missing one has a
		// chance of about 3·(2/3)^500, far too small to make the test flaky.
		assertEquals(3, vistos.size());
	}
}
