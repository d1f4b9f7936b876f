/*
 * Static string helpers built around one emptiness test, isNuloOuBranco, which the zero checks,
 * the "not" variants and the option pickers all reuse. Splitting comes in two kinds: regex splits
 * that keep leading empty tokens, and commons-lang splits that treat the separator as a set of
 * characters and drop empty tokens. The class also does placeholder substitution from a
 * TransferMap, accent stripping, name capitalization, word wrapping and a positional similarity
 * score. It holds no state except its constants, so any method can be called on its own in any
 * order.
 */
package com.lorsavan.javase.string;

import com.lorsavan.javase.cast.CastUtils;
import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.text.MaskFormatter;

import org.apache.commons.collections.CollectionUtils;

public class StringUtils {

	public static final String P0 = "$0";
	public static final String P1 = "$1";
	public static final String P2 = "$2";
	public static final String P3 = "$3";
	public static final String P4 = "$4";
	public static final String P5 = "$5";
	public static final String P6 = "$6";
	public static final String P7 = "$7";
	public static final String P8 = "$8";

	public static final String NAO_DIGITO = "\\D";
	public static final String DIGITO = "\\d";
	public static final String S = "S";
	public static final String N = "N";
	public static final String UNDERLINE = "_";
	public static final String BARRA = "/";
	public static final String CONTRA_BARRA = "\\";
	public static final String EMPTY = "";
	public static final String NULL = "null";
	public static final String VIRGULA = ",";
	public static final String CIFRAO = "$";
	public static final String CHAVES_FECHA = "}";
	public static final String CHAVES_ABRE = "{";
	public static final String COLCHETES_FECHA = "]";
	public static final String COLCHETES_ABRE = "[";
	public static final String PARENTESES_FECHA = ")";
	public static final String PARENTESES_ABRE = "(";
	public static final String PIPE = "|";
	public static final String ZERO_INT = "0";
	public static final String ZERO_DOUBLE = "0.0";
	public static final String MENOR = "<";
	public static final String MAIOR = ">";
	public static final String IGUAL = "=";
	public static final String ESPACO = " ";
	public static final String PORCENTAGEM = "%";
	public static final String ASPAS = "\"";
	public static final String DOIS_PONTOS = ":";
	public static final String PONTO_VIRGULA = ";";
	public static final String PONTO = ".";
	public static final String PONTO_INTERROGACAO = "?";
	public static final String TAB = "  ";
	public static final String x = "x";
	public static final String NEW_LINE = "\n";
	public static final String TRACO = "-";
	public static final String ARROBA = "@";

	/**
	 * Index 0 holds "0" so that a letter's index matches getOrdemAlfabeto: "a" is at index 1 and
	 * getOrdemAlfabeto("a") returns 1.
	 */
	public static final String[] ALFABETO = new String[] { "0", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };

	/**
	 * Any array, even an empty one, is judged only by its length here, so a one-element array
	 * holding a blank is not zero, unlike in isNuloOuBranco. Every other value goes to isZero, so
	 * null, blanks, the text "null", empty collections or maps, "0" and "0.0" all return true.
	 */
	public static boolean isNuloOuBrancoOuZero(Object objeto) {
		if (objeto instanceof Object[]) {
			Object[] array = (Object[]) objeto;
			if (array.length == 0) {
				return true;
			}
			return false;
		}
		return isZero(objeto);
	}

	public static boolean isEmpty(Object objeto) {
		return isNuloOuBranco(objeto);
	}

	@SuppressWarnings({ "rawtypes" })
	public static boolean isNuloOuBranco(Object objeto) {
		if (objeto == null) {
			return Boolean.TRUE;
		}

		else if (objeto instanceof String || objeto instanceof StringBuilder || objeto instanceof StringBuffer) {
			String trim = objeto.toString().trim();
			if (trim.equals(EMPTY) || trim.equals(NULL)) {
				return Boolean.TRUE;
			}
		} else if (objeto instanceof Collection ? ((Collection) objeto).isEmpty() : (objeto instanceof Map ? ((Map) objeto).isEmpty() : false)) {
			return Boolean.TRUE;
		} else if (objeto instanceof Object[]) {
			if (((Object[]) objeto).length == 0) {
				return Boolean.TRUE;
			}
			if (((Object[]) objeto).length == 1 && isNuloOuBranco(((Object[]) objeto)[0])) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	public static boolean isZero(Object objeto) {
		// The short-circuit keeps toString from being called on null. Integer 0 gives "0" and
		// Double 0.0 gives "0.0", so both count as zero, but "0.00" or "00" do not.
		return isNuloOuBranco(objeto) || objeto.toString().trim().equals(ZERO_INT) || objeto.toString().trim().equals(ZERO_DOUBLE);
	}

	public static Boolean isNotNuloOuBrancoOuZero(Object objeto) {
		return !isNuloOuBrancoOuZero(objeto);
	}

	public static boolean isNotEmpty(Object objeto) {
		return isNotNuloOuBranco(objeto);
	}

	public static boolean isNotNuloOuBranco(Object objeto) {
		return !isNuloOuBranco(objeto);
	}

	public static String toBrancoSeNulo(Object objeto) {
		String retorno = CastUtils.toString(objeto);
		if (retorno == null) {
			return EMPTY;
		}
		return retorno;
	}

	/**
	 * With literal characters off, valor must hold only the mask's placeholder characters and the
	 * formatter inserts the literals, so mask "###.###" with "123456" gives "123.456". A value
	 * that does not fit the mask throws ParseException.
	 */
	public static String formatString(String valor, String mascara) throws ParseException {
		MaskFormatter mf = new MaskFormatter(mascara);
		mf.setValueContainsLiteralCharacters(false);
		return mf.valueToString(valor);
	}

	/**
	 * opcao1 wins unless isNuloOuBranco rejects it; opcao2 is returned unchecked, even if it is
	 * blank too.
	 */
	public static String obterOpcao(String opcao1, String opcao2) {
		if (isNotNuloOuBranco(opcao1)) {
			return opcao1;
		}
		return opcao2;
	}

	public static Object obterOpcaoObject(Object opcao1, Object opcao2) {
		if (isNotNuloOuBranco(opcao1)) {
			return opcao1;
		}
		return opcao2;
	}

	/**
	 * Only the listed acute, circumflex, tilde, cedilla, diaeresis and grave letters are mapped,
	 * so a character such as ñ passes through unchanged. A null argument throws on the first
	 * replaceAll.
	 */
	public static String removerAcentuacao(String valor) {
		valor = valor.replaceAll("á", "a");
		valor = valor.replaceAll("é", "e");
		valor = valor.replaceAll("í", "i");
		valor = valor.replaceAll("ó", "o");
		valor = valor.replaceAll("ú", "u");
		valor = valor.replaceAll("Á", "A");
		valor = valor.replaceAll("É", "E");
		valor = valor.replaceAll("Í", "I");
		valor = valor.replaceAll("Ó", "O");
		valor = valor.replaceAll("Ú", "U");

		valor = valor.replaceAll("â", "a");
		valor = valor.replaceAll("ê", "e");
		valor = valor.replaceAll("î", "i");
		valor = valor.replaceAll("ô", "o");
		valor = valor.replaceAll("û", "u");
		valor = valor.replaceAll("Â", "A");
		valor = valor.replaceAll("Ê", "E");
		valor = valor.replaceAll("Î", "I");
		valor = valor.replaceAll("Ô", "O");
		valor = valor.replaceAll("Û", "U");

		valor = valor.replaceAll("ã", "a");
		valor = valor.replaceAll("õ", "o");
		valor = valor.replaceAll("Ã", "A");
		valor = valor.replaceAll("Õ", "O");

		valor = valor.replaceAll("ç", "c");
		valor = valor.replaceAll("Ç", "C");

		valor = valor.replaceAll("ü", "u");
		valor = valor.replaceAll("Ü", "U");
		valor = valor.replaceAll("ö", "o");
		valor = valor.replaceAll("Ö", "O");

		valor = valor.replaceAll("à", "a");
		valor = valor.replaceAll("è", "e");
		valor = valor.replaceAll("ì", "i");
		valor = valor.replaceAll("ò", "o");
		valor = valor.replaceAll("ù", "u");
		valor = valor.replaceAll("À", "A");
		valor = valor.replaceAll("È", "E");
		valor = valor.replaceAll("Ì", "I");
		valor = valor.replaceAll("Ò", "O");
		valor = valor.replaceAll("Ù", "U");
		return valor;
	}

	/*******************************************************************************************/
	/********************************** INSERT AT POSITION *************************************/
	/*******************************************************************************************/
	public static String insert(String value, Integer position, String newValue) {
		// position must lie between 0 and value.length(), or substring throws. For example,
		// insert("abcd", 2, "X") gives "ab" + "X" + "cd" = "abXcd".
		return new StringBuilder(value.substring(0, position)).append(newValue).append(value.substring(position)).toString();
	}

	/*******************************************************************************************/
	/********************************** SPLIT BY COMMA *****************************************/
	/*******************************************************************************************/
	public static List<String> splitPorVirgula(String value) {
		if (value == null) {
			return null;
		}
		// The regex also removes whitespace around each comma: "a , b,c" gives [a, b, c].
		// String.split drops trailing empty tokens but keeps leading ones, so "a,b," gives [a, b]
		// while ",a" gives ["", a].
		String[] values = value.split("\\s*,\\s*");
		List<String> retorno = new ArrayList<String>(values.length);
		CollectionUtils.addAll(retorno, values);
		return retorno;
	}

	/*******************************************************************************************/
	/******************************** SPLIT BY HYPHEN ******************************************/
	/*******************************************************************************************/
	public static List<String> splitPorTraco2(String value) {
		if (value == null) {
			return null;
		}
		// Same rules as splitPorVirgula, with the hyphen escaped in the regex.
		String[] values = value.split("\\s*\\-\\s*");
		List<String> retorno = new ArrayList<String>(values.length);
		CollectionUtils.addAll(retorno, values);
		return retorno;
	}

	/*******************************************************************************************/
	/***************************** GENERATE RANDOM LOWER CASE **********************************/
	/*******************************************************************************************/
	public static String randomLowerCase() {
		// Built from randomUpperCase, so both methods draw letters the same way.
		return randomUpperCase().toLowerCase();
	}

	/*******************************************************************************************/
	/****************************** GENERATE RANDOM UPPER CASE *********************************/
	/*******************************************************************************************/
	public static String randomUpperCase() {
		// The code point comes from NumberUtils.random(65, 90); 65 is 'A' and 90 is 'Z' in
		// Unicode.
		return new String(Character.toChars(NumberUtils.random(65, 90)));
	}

	public static void main(String[] args) {
		for (int i = 0; i < 50; i++) {
			System.out.print(randomUpperCase() + TRACO);
			System.out.println(randomLowerCase());
		}
	}

	public static Boolean possuiPonto(String valor) {
		return org.apache.commons.lang.StringUtils.contains(valor, PONTO);
	}

	public static List<String> splitPorPonto(String valor) {
		// commons-lang treats each character of the separator as a delimiter and merges runs of
		// them, so "a..b." gives [a, b] with no empty tokens.
		String[] values = org.apache.commons.lang.StringUtils.split(valor, PONTO);
		List<String> retorno = new ArrayList<String>(values.length);
		CollectionUtils.addAll(retorno, values);
		return retorno;
	}

	public static String[] splitPorTraco(String valor) {
		return org.apache.commons.lang.StringUtils.split(valor, TRACO);
	}

	public static List<String> splitPorParametro(String valor, String parametro) {
		// parametro is a set of delimiter characters, not a whole token:
		// splitPorParametro("a;b,c", ";,") gives [a, b, c].
		String[] values = org.apache.commons.lang.StringUtils.split(valor, parametro);
		List<String> retorno = new ArrayList<String>(values.length);
		CollectionUtils.addAll(retorno, values);
		return retorno;
	}

	public static List<String> splitLines(String valor) {
		// Only '\n' splits, so Windows line endings leave a trailing '\r' on each line, and blank
		// lines vanish because empty tokens are dropped.
		return splitPorParametro(valor, NEW_LINE);
	}

	public static void printlnComHora(String msg) {
		System.out.println(DateUtils.getHoraAtualFormatadaHMS() + ": " + msg);
	}

	public static String flagToString(String flag) {
		if (flag == null) {
			return EMPTY;
		}
		// The comparisons are case-sensitive: "s" or "TRUE" fall through and come back unchanged.
		if (flag.equals(S) || flag.equals(Boolean.TRUE.toString())) {
			return "Sim";
		}
		if (flag.equals(N) || flag.equals(Boolean.FALSE.toString())) {
			return "Não";
		}
		return flag;
	}

	public static String removeUltimoCaracter(String texto) {
		// An empty string throws StringIndexOutOfBoundsException.
		return texto.substring(0, texto.length() - 1);
	}

	public static String getUltimoCaracter(String texto) {
		return texto.substring(texto.length() - 1, texto.length());
	}

	/**
	 * Every "${key}" becomes valors.getString(key). Keys are handled in keySet order, so a
	 * substituted value that itself holds "${other}" is expanded only if "other" comes later in
	 * that order.
	 */
	public static String replace(String texto, TransferMap<String, Object> valors) throws Exception {
		for (String chave : valors.keySet()) {
			texto = org.apache.commons.lang.StringUtils.replace(texto, CIFRAO + CHAVES_ABRE + chave + CHAVES_FECHA, valors.getString(chave));
		}
		return texto;
	}

	/**
	 * Replaces "{key}" without the dollar sign, so running this on "${key}" leaves the "$" in
	 * front of the value.
	 */
	public static String replaceVariavel(String texto, TransferMap<String, Object> valors) throws Exception {
		for (String chave : valors.keySet()) {
			texto = org.apache.commons.lang.StringUtils.replace(texto, CHAVES_ABRE + chave + CHAVES_FECHA, valors.getString(chave));
		}
		return texto;
	}

	public static Integer getOrdemAlfabeto(String letra) {
		// Works only on the first code point and assumes lowercase: "a" gives 1 and "z" gives 26,
		// but "A" gives 65 - 97 + 1 = -31.
		return letra.codePointAt(0) - "a".codePointAt(0) + 1;
	}

	public static String removerQuebraLinha(String valor) {
		if (valor == null) {
			return valor;
		}
		// Each '\n', together with an optional '\r' just before it, becomes one space, so "a\r\nb"
		// gives "a b"; a lone '\r' is left in place.
		return valor.replaceAll("(\r)?(\n)", " ");
	}

	public static String removerTab(String valor) {
		if (valor == null) {
			return valor;
		}
		// Tabs are removed outright, not turned into spaces.
		return valor.replaceAll("\t", EMPTY);
	}

	/**
	 * The break after the last element keeps the separator only between items: ("-", 1, 2, 3)
	 * gives "1-2-3". A null element throws on toString.
	 */
	public static String toString(String separador, Object... objetos) {
		StringBuilder sb = new StringBuilder();
		if (objetos == null || objetos.length == 0) {
			return sb.toString();
		}
		for (int i = 0;; i++) {
			sb.append(objetos[i].toString());
			if (i == objetos.length - 1) {
				break;
			}
			sb.append(separador);
		}
		return sb.toString();
	}

	public static String removerExcetoNumero(String valor) {
		// Values that isEmpty accepts come back untouched, so "  " keeps its spaces. Otherwise
		// "(11) 9876-5432" gives "1198765432".
		if (isEmpty(valor)) {
			return valor;
		}
		return valor.replaceAll(NAO_DIGITO, EMPTY);
	}

	public static String removerNumeros(String valor) {
		if (isEmpty(valor)) {
			return valor;
		}
		return valor.replaceAll(DIGITO, EMPTY);
	}

	/**
	 * Everything is lowercased first, then the first letter after the start, whitespace, '.' or an
	 * apostrophe is uppercased. Digits do not reset the flag, so "3RD" gives "3Rd". The
	 * connectives are lowercased only between spaces: "JOÃO DA SILVA" gives "João da Silva", but a
	 * leading "Da" stays capitalized.
	 */
	public static String capitalize(String string) {
		char[] chars = string.toLowerCase().toCharArray();
		boolean found = false;
		for (int i = 0; i < chars.length; i++) {
			if (!found && Character.isLetter(chars[i])) {
				chars[i] = Character.toUpperCase(chars[i]);
				found = true;
			} else if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'') { // You can add other chars here
				found = false;
			}
		}
		return String.valueOf(chars).replaceAll(" De ", " de ").replaceAll(" Da ", " da ").replaceAll(" Do ", " do ").replaceAll(" Das ", " das ").replaceAll(" Dos ", " dos ").replaceAll(" E ", " e ");
	}

	public static String concatenar(Object... objetos) throws Exception {
		// StringBuffer.append(Object) writes "null" for a null element.
		StringBuffer sb = new StringBuffer();
		for (Object object : objetos) {
			sb.append(object);
		}
		return sb.toString();
	}

	/**
	 * A limit of -1 means no limit. Each line is trimmed and blank lines produce nothing, because
	 * the while loop never runs for them. A long line breaks at the last space within the first
	 * qtMaxCaracteres characters, or is cut hard if there is none. For example, "aaa bbb ccc" with
	 * limit 6 gives [aaa, bbb, ccc].
	 */
	public static List<String> splitTexto(String texto, int qtMaxCaracteres) throws Exception {
		if (qtMaxCaracteres == -1) {
			qtMaxCaracteres = Integer.MAX_VALUE;
		}
		int idx;
		String linha;
		List<String> lsRetorno = new ArrayList<String>();
		for (String s : texto.split("\\r?\\n")) {
			linha = s.trim();
			while (linha.length() > 0) {
				if (linha.length() <= qtMaxCaracteres) {
					lsRetorno.add(linha);
					break;
				}
				idx = (org.apache.commons.lang.StringUtils.substring(linha, 0, qtMaxCaracteres).lastIndexOf(ESPACO));
				if (idx == -1) {
					idx = qtMaxCaracteres;
				}
				lsRetorno.add(org.apache.commons.lang.StringUtils.substring(linha, 0, idx).trim());
				// The remainder is trimmed before the next pass, so it never starts with the break
				// space.
				linha = org.apache.commons.lang.StringUtils.substring(linha, idx).trim();
			}
		}
		return lsRetorno;
	}

	public static String removerCaracterWindows(String string) throws Exception {
		if (string == null) {
			return null;
		}
		// The text is encoded as ISO-8859-1 and decoded as windows-1252. Characters outside
		// ISO-8859-1 become '?', and C1 control characters turn into their windows-1252 glyphs,
		// such as U+0080 becoming '€'.
		return new String(string.getBytes("ISO-8859-1"), "windows-1252");
	}

	/**
	 * Returns null both for a null varargs array and when every argument is null.
	 */
	public static <T> T firstNonNull(T... objects) {
		if (objects != null) {
			for (T object : objects) {
				if (object != null) {
					return object;
				}
			}
		}
		return null;
	}

	/**
	 * The test is per char, so supplementary uppercase letters stored as surrogate pairs are not
	 * selected. For example, "HelloWorld" gives "HW".
	 */
	public static String selectUpperCharacters(String value) throws Exception {
		StringBuilder buffer = new StringBuilder();
		char ch;
		for (int i = 0; i < value.length(); i++) {
			ch = value.charAt(i);
			if (Character.isUpperCase(ch)) {
				buffer.append(ch);
			}
		}
		return buffer.toString();
	}

	public static String limitaTamanhoString(String valor, int tamanhoMaximo) {
		if (valor.length() <= tamanhoMaximo) {
			return valor;
		}
		// Math.max turns a negative limit into an empty result instead of an exception: ("abcdef",
		// -1) gives "", and ("abcdef", 3) gives "abc".
		return valor.substring(0, Math.max(tamanhoMaximo, 0));
	}

	/**
	 * Both strings are trimmed and lowercased. For equal lengths the score is the share of
	 * matching positions. Otherwise the missing characters are taken from the longer string and
	 * tried at every insertion point in the shorter one. The best positional score is kept, minus
	 * iDiff/iLen. For "abc" against "abxc", the candidates score 0.5, 0.75, 1.0 and 0.75, so the
	 * result is 1.0 - 1/4 = 0.75.
	 */
	public static float checkSimilarity(String sString1, String sString2) throws Exception {
		sString1 = sString1.trim().toLowerCase();
		sString2 = sString2.trim().toLowerCase();
		if (sString1.length() != sString2.length()) {
			int iDiff = Math.abs(sString1.length() - sString2.length());
			int iLen = Math.max(sString1.length(), sString2.length());
			String sBigger, sSmaller;
			String sAux;
			if (iLen == sString1.length()) {
				sBigger = sString1;
				sSmaller = sString2;
			} else {
				sBigger = sString2;
				sSmaller = sString1;
			}
			float fMaxSimilarity = Float.MIN_VALUE;
			float fSim;
			for (int i = 0; i <= sSmaller.length(); i++) {
				// i ranges from 0 to sSmaller.length(), so i + iDiff never passes sBigger.length()
				// and each candidate matches sBigger's length.
				sAux = sSmaller.substring(0, i) + sBigger.substring(i, i + iDiff) + sSmaller.substring(i);
				fSim = checkSimilaritySameSize(sBigger, sAux);
				if (fSim > fMaxSimilarity) {
					fMaxSimilarity = fSim;
				}
			}
			return fMaxSimilarity - ((1f * iDiff) / iLen);
		}
		return checkSimilaritySameSize(sString1, sString2);
	}

	/**
	 * The score is 1 minus mismatched positions over length: "casa" against "cama" gives 1 - 1/4 =
	 * 0.75. Two empty strings give 0f/0, which is NaN.
	 */
	protected static float checkSimilaritySameSize(String sString1, String sString2) throws Exception {
		if (sString1.length() != sString2.length()) {
			throw new Exception("Strings devem ter o mesmo tamanho!");
		}
		int iLen = sString1.length();
		int iDiffs = 0;
		for (int i = 0; i < iLen; i++) {
			if (sString1.charAt(i) != sString2.charAt(i)) {
				iDiffs++;
			}
		}
		return 1f - (((float) iDiffs) / iLen);
	}

	public static String caixaAltaPrimeiraLetra(String valor) throws Exception {
		// Only the first character changes: "bRASIL" gives "BRASIL". An empty string throws.
		return valor.substring(0, 1).toUpperCase() + valor.substring(1, valor.length());
	}
}
