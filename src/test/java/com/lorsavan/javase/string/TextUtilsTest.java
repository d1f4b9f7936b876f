/*
 * Tests TextUtils helpers that build fixed-width fields: text is padded with spaces or cut to the
 * width, numbers are zero-padded with the decimal point removed, and dates become digit strings.
 */
package com.lorsavan.javase.string;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class TextUtilsTest {

	@Test
	public void camposDeLarguraFixa() {
		assertEquals("ab  ", TextUtils.texto("ab", 4));
		assertEquals("abc", TextUtils.texto("abcdef", 3));
		assertEquals("  ", TextUtils.texto(null, 2));
		assertEquals("ACAO ", TextUtils.textoMaiusculoSemAcentuacao("ação", 5));
		assertEquals("  ab", TextUtils.textoAlinhadoDireita("ab", 4));
		assertEquals("abc", TextUtils.textoAlinhadoDireita("abcdef", 3));
		assertEquals("a&b ", TextUtils.textoUnscapeXML("a&amp;b", 4));
		assertEquals("00042", TextUtils.numerico(42, 5));
		// Too many digits are cut to the width, keeping the leftmost ones: 12345 in width 3 gives
		// "123".
		assertEquals("123", TextUtils.numerico(12345, 3));
		// 1234.56 with two decimals becomes 123456 and is padded to eight digits; with no decimals
		// it rounds to 1235 first.
		assertEquals("00123456", TextUtils.numerico(1234.56, 2, 8));
		assertEquals("00001235", TextUtils.numerico(1234.56, 0, 8));
		assertEquals("1250", TextUtils.numericoSemPad(12.5, 2));
		assertEquals("a**", TextUtils.preenchimentoDireita("a", 3, "*"));
		assertEquals("**a", TextUtils.preenchimentoEsquerda("a", 3, "*"));
	}

	@Test
	public void datasComoDigitos() throws Exception {
		// Parsed in the default time zone, so each formatter reads back the same fields.
		Date data = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse("30/12/2016 10:15:30");
		assertEquals("20161230", TextUtils.dataAAAAMMDD(data));
		assertEquals("161230", TextUtils.dataAAMMDD(data));
		assertEquals("201612", TextUtils.dataAAAAMM(data));
		assertEquals("1612", TextUtils.dataAAMM(data));
		assertEquals("30122016", TextUtils.dataDDMMAAAA(data));
		assertEquals("301216", TextUtils.dataDDMMAA(data));
		assertEquals("101530", TextUtils.dataHHMMSS(data));
		assertEquals("122016", TextUtils.dataMMAAAA(data));
		assertEquals("2016/12", TextUtils.data(data, "yyyy/MM"));
	}
}
