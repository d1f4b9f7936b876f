/*
 * Builds fixed-width text fields: each text and numeric helper pads the value to exactly tamanho
 * characters, then truncates the longer ones. Text is space-padded on the right, or on the left
 * for right alignment. Numbers are zero-padded on the left, and decimal separators are stripped
 * from formatted doubles. The date helpers hand off to DateUtils with fixed patterns.
 */
package com.lorsavan.javase.string;

import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.number.NumberUtils;

import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

public class TextUtils {

	public static String texto(Object valor, int tamanho) {
		if (valor == null) {
			valor = "";
		}

		// Padding followed by substring always yields exactly tamanho characters: "abc", 5 gives
		// "abc  ", and "abcdef", 3 gives "abc".
		return org.apache.commons.lang.StringUtils.rightPad(valor.toString(), tamanho, ' ').substring(0, tamanho);
	}
	
	public static String textoMaiusculoSemAcentuacao(Object valor, int tamanho) {
		if (valor == null) {
			valor = "";
		}
		valor = StringUtils.removerAcentuacao(valor.toString()).toUpperCase();
		return texto(valor, tamanho);
	}

	public static String textoAlinhadoDireita(Object valor, int tamanho) {
		if (valor == null) {
			valor = "";
		}

		// Truncation still keeps the leftmost characters, so "12345", 3 gives "123" even though
		// the field is right-aligned.
		return org.apache.commons.lang.StringUtils.leftPad(valor.toString(), tamanho, ' ').substring(0, tamanho);
	}

	public static String textoUnscapeXML(Object valor, int tamanho) {
		if (valor == null) {
			valor = "";
		}

		// Entities are decoded before padding, so "&amp;" takes one column of the width.
		return texto(StringEscapeUtils.unescapeXml(valor.toString()), tamanho);
	}

	public static String numerico(Object valor, int tamanho) {
		String valorTemp = (valor == null ? "0" : valor.toString());

		// Null becomes all zeros. 42 with width 5 gives "00042", but 12345 with width 3 gives
		// "123", because excess digits are cut from the right.
		return org.apache.commons.lang.StringUtils.leftPad(valorTemp, tamanho, '0').substring(0, tamanho);
	}

	public static String numerico(Double valor, int casasDecimais, int tamanho) {
		// Every '.' and ',' is stripped from the formatted number, so the decimals become implied
		// digits: a formatted "12,50" becomes "1250" before zero-padding.
		return numerico(NumberUtils.formatarDouble(valor, casasDecimais).replaceAll("\\.|,", ""), tamanho);
	}

	public static String numericoSemPad(Double valor, int casasDecimais) {
		return NumberUtils.formatarDouble(valor, casasDecimais).replaceAll("\\.|,", "");
	}

	public static String dataAAAAMMDD(Date valor) {
		return DateUtils.formatarDataAAAAMMDDsemBarra(valor);
	}

	public static String dataAAMMDD(Date valor) {
		return DateUtils.formatarDataAAMMDDsemBarra(valor);
	}

	public static String dataAAAAMM(Date valor) {
		return DateUtils.formatarDataAAAAMMsemBarra(valor);
	}

	public static String dataAAMM(Date valor) {
		return DateUtils.formatarDataAAMMsemBarra(valor);
	}

	public static String dataDDMMAAAA(Date valor) {
		return DateUtils.formatarDataDDMMYYYYsemBarra(valor);
	}

	/**
	 * Obtém uma data no formato DDMMAA
	 */
	public static String dataDDMMAA(Date valor) {
		return DateUtils.formatarData(valor, "ddMMyy");
	}

	public static String dataHHMMSS(Date valor) {
		return DateUtils.formatarDataHHMMSSsemPonto(valor);
	}

	public static String dataMMAAAA(Date valor) {
		return DateUtils.formatarDataMMaaaasemBarra(valor);
	}

	public static String data(Date valor, String formato) {
		return DateUtils.formatarData(valor, formato);
	}

	public static String preenchimentoDireita(Object valor, int tamanho, String preenchimento) {
		valor = (valor == null ? "" : valor.toString());

		// preenchimento is repeated as a whole string, and commons-lang pads with a space when it
		// is null or empty.
		return org.apache.commons.lang.StringUtils.rightPad(valor.toString(), tamanho, preenchimento).substring(0, tamanho);
	}

	public static String preenchimentoEsquerda(Object valor, int tamanho, String preenchimento) {
		String valorTemp = (valor == null ? "" : valor.toString());

		return org.apache.commons.lang.StringUtils.leftPad(valorTemp, tamanho, preenchimento).substring(0, tamanho);
	}

}
