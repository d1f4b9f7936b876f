/*
 * Tests StringUtils: blank and zero checks across strings, collections and arrays, fallback
 * selection, masks, character removal, case changes, splitting and width wrapping, substring
 * edits, joining, variable substitution, random letters, alphabet order, yes/no labels, similarity
 * scores and timestamped printing. Methods that print are checked through capturarSaida.
 */
package com.lorsavan.javase.string;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorsavan.javase.collections.MapUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class StringUtilsTest {

	/**
	 * Swaps System.out for an in-memory stream, runs the action and restores the original stream
	 * in finally, so a failing action cannot leave System.out pointing at the buffer; the captured
	 * bytes are decoded with the platform default charset.
	 */
	public static String capturarSaida(Runnable acao) {
		PrintStream original = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true));
		try {
			acao.run();
		} finally {
			System.setOut(original);
		}
		return saida.toString();
	}

	@Test
	public void testaNuloBrancoOuZero() {
		assertTrue(StringUtils.isNuloOuBranco(null));
		assertTrue(StringUtils.isNuloOuBranco("  "));
		assertTrue(StringUtils.isNuloOuBranco(" null "));
		assertTrue(StringUtils.isNuloOuBranco(new ArrayList<Object>()));
		// A one-element array is judged by that element, so [""] is blank, while a two-element
		// array of blanks is not.
		assertTrue(StringUtils.isNuloOuBranco(new Object[] { "" }));
		assertFalse(StringUtils.isNuloOuBranco(new Object[] { "", "" }));
		assertTrue(StringUtils.isEmpty(""));
		assertTrue(StringUtils.isNotNuloOuBranco("a"));
		assertTrue(StringUtils.isNotEmpty(new StringBuilder("a")));
		assertTrue(StringUtils.isZero("0.0"));
		assertTrue(StringUtils.isZero(0));
		assertFalse(StringUtils.isZero("0.00"));
		assertTrue(StringUtils.isNuloOuBrancoOuZero(new Object[0]));
		// An empty array is blank-or-zero, but an array with a null element is not.
		assertFalse(StringUtils.isNuloOuBrancoOuZero(new Object[] { null }));
		assertTrue(StringUtils.isNuloOuBrancoOuZero(" 0 "));
		assertTrue(StringUtils.isNotNuloOuBrancoOuZero("5"));
	}

	@Test
	public void escolheOpcaoAlternativa() {
		assertEquals("", StringUtils.toBrancoSeNulo(null));
		assertEquals("1", StringUtils.toBrancoSeNulo(1));
		assertEquals("b", StringUtils.obterOpcao(" ", "b"));
		assertEquals("a", StringUtils.obterOpcao("a", "b"));
		assertEquals(1, StringUtils.obterOpcaoObject(null, 1));
		assertEquals("x", StringUtils.firstNonNull(null, "x", "y"));
		assertNull(StringUtils.firstNonNull((String[]) null));
	}

	@Test
	public void aplicaMascara() throws Exception {
		// Each # in the mask takes the next input character and the other mask characters are
		// copied as they stand.
		assertEquals("12345-678", StringUtils.formatString("12345678", "#####-###"));
		assertEquals("123.456.789-01", StringUtils.formatString("12345678901", "###.###.###-##"));
	}

	@Test
	public void limpaTexto() throws Exception {
		assertEquals("acao e U cafe", StringUtils.removerAcentuacao("ação é Ü café"));
		// A CRLF pair and a lone LF each become a single space.
		assertEquals("a b c", StringUtils.removerQuebraLinha("a\r\nb\nc"));
		assertEquals("ab", StringUtils.removerTab("a\tb"));
		assertEquals("1198", StringUtils.removerExcetoNumero("(11) 9-8"));
		assertEquals("ab", StringUtils.removerNumeros("a1b2"));
		assertNull(StringUtils.removerNumeros(null));
		assertEquals("\u20ac", StringUtils.removerCaracterWindows("\u0080"));
	}

	@Test
	public void mudaCaixa() throws Exception {
		// Words are lowercased and capitalized, except connectives such as "da" and "e" that stay
		// lowercase.
		assertEquals("João da Silva e Souza", StringUtils.capitalize("JOÃO DA SILVA E SOUZA"));
		assertEquals("Abc", StringUtils.caixaAltaPrimeiraLetra("abc"));
		assertEquals("JSE", StringUtils.selectUpperCharacters("JavaSE"));
	}

	@Test
	public void divideEmLista() {
		// Pieces are trimmed and the empty piece after the trailing comma is dropped; null input
		// gives null.
		assertEquals(Arrays.asList("a", "b", "c"), StringUtils.splitPorVirgula("a , b,c,"));
		assertArrayEquals(new String[] { "a", "b" }, StringUtils.splitPorTraco("a-b"));
		assertEquals(Arrays.asList("a", "b"), StringUtils.splitPorTraco2("a - b"));
		assertEquals(Arrays.asList("a", "b"), StringUtils.splitPorPonto("a..b"));
		assertEquals(Arrays.asList("a", "b", "c"), StringUtils.splitPorParametro("a;b|c", ";|"));
		assertEquals(Arrays.asList("l1", "l2"), StringUtils.splitLines("l1\nl2"));
		assertTrue(StringUtils.possuiPonto("a.b"));
		assertFalse(StringUtils.possuiPonto("ab"));
		assertNull(StringUtils.splitPorVirgula(null));
	}

	/**
	 * The timeout makes a split that never finishes fail rather than hang the run.
	 */
	@Test(timeout = 5000)
	public void quebraTextoNaLargura() throws Exception {
		assertEquals(Arrays.asList("abc", "def", "ghi"), StringUtils.splitTexto("abc def ghi", 5));
		// A word longer than the width is cut at the width: "efghijkl" with width 5 becomes
		// "efghi" and "jkl".
		assertEquals(Arrays.asList("abcd", "efghi", "jkl"), StringUtils.splitTexto("abcd efghijkl", 5));
		// With width -1 nothing is wrapped; the text is only split at the line break and each
		// piece trimmed.
		assertEquals(Arrays.asList("um dois", "tres"), StringUtils.splitTexto("um dois\r\n tres ", -1));
	}

	@Test
	public void cortaOuInsere() {
		assertEquals("abcdef", StringUtils.insert("abef", 2, "cd"));
		assertEquals("ab", StringUtils.removeUltimoCaracter("abc"));
		assertEquals("c", StringUtils.getUltimoCaracter("abc"));
		assertEquals("abc", StringUtils.limitaTamanhoString("abcdef", 3));
		assertEquals("ab", StringUtils.limitaTamanhoString("ab", 3));
		assertEquals("", StringUtils.limitaTamanhoString("ab", -1));
	}

	@Test
	public void juntaValores() throws Exception {
		assertEquals("1-a-2.5", StringUtils.toString("-", 1, "a", 2.5));
		assertEquals("", StringUtils.toString("-"));
		assertEquals("a1null", StringUtils.concatenar("a", 1, null));
	}

	@Test
	public void preencheVariaveis() throws Exception {
		// Only ${name} markers whose key is in the map are replaced; the bare {nome} and the
		// unknown ${x} are left untouched.
		assertEquals("Olá Ana, {nome} ${x}",
				StringUtils.replace("Olá ${nome}, {nome} ${x}", MapUtils.criar("nome", "Ana")));
		// replaceVariavel uses the {name} form and writes non-string values such as 10 as text.
		assertEquals("Ana-10", StringUtils.replaceVariavel("{nome}-{idade}", MapUtils.criar("nome", "Ana", "idade", 10)));
	}

	@Test
	public void geraLetrasAleatoriasEDemo() {
		for (int i = 0; i < 100; i++) {
			assertTrue(StringUtils.randomUpperCase().matches("[A-Z]"));
			assertTrue(StringUtils.randomLowerCase().matches("[a-z]"));
		}
		String saida = capturarSaida(() -> StringUtils.main(new String[0]));
		// \R matches any line break, so the count does not depend on the platform line separator.
		String[] linhas = saida.split("\\R");
		// main is expected to print 50 lines, each an uppercase letter, a hyphen and a lowercase
		// letter.
		assertEquals(50, linhas.length);
		for (String linha : linhas) {
			assertTrue(linha, linha.matches("[A-Z]-[a-z]"));
		}
	}

	@Test
	public void ordemNoAlfabeto() {
		assertEquals(Integer.valueOf(1), StringUtils.getOrdemAlfabeto("a"));
		assertEquals(Integer.valueOf(26), StringUtils.getOrdemAlfabeto("zeta"));
		// Letters sit in ALFABETO at their 1-based order, so index 26 holds "z"; for "zeta" only
		// the first letter counts.
		assertEquals("z", StringUtils.ALFABETO[StringUtils.getOrdemAlfabeto("z")]);
	}

	@Test
	public void flagComoTexto() {
		assertEquals("Sim", StringUtils.flagToString("S"));
		assertEquals("Sim", StringUtils.flagToString("true"));
		assertEquals("Não", StringUtils.flagToString("false"));
		assertEquals("", StringUtils.flagToString(null));
		// "S" and "true" become Sim, "false" becomes Não, null becomes empty, and unrecognized
		// text such as "X" is returned unchanged.
		assertEquals("X", StringUtils.flagToString("X"));
	}

	@Test
	public void similaridade() throws Exception {
		// Case and leading spaces are ignored, so " abc" and "ABC" score 1.
		assertEquals(1f, StringUtils.checkSimilarity(" abc", "ABC"), 0.0001f);
		assertEquals(0.75f, StringUtils.checkSimilarity("abc", "abcd"), 0.0001f);
		assertEquals(2f / 3, StringUtils.checkSimilarity("abc", "abd"), 0.0001f);
	}

	@Test
	public void imprimeComHora() {
		String saida = capturarSaida(() -> StringUtils.printlnComHora("oi"));
		// The printed line is the time as HH:mm:ss, a colon, a space and the message.
		assertTrue(saida, saida.matches("\\d{2}:\\d{2}:\\d{2}: oi\\R"));
	}
}
