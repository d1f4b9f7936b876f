package com.lorsavan.javase.number;

import com.lorsavan.javase.calculation.CalculationUtils;
import com.lorsavan.javase.cast.CastUtils;
import com.lorsavan.javase.locale.LocaleUtils;
import com.lorsavan.javase.string.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Fornece métodos para se trabalhar com números.
 * 
 */
public class NumberUtils {
	
	public static final Integer ZERO = 0;
	public static final Short ZERO_SHORT = 0;
	public static final Byte ZERO_BYTE = 0;
	public static final Integer UM = 1;
	public static final Byte UM_BYTE = 1;
	public static final Double ZERO_DOUBLE = 0.0d;
	public static final Long ZERO_LONG = new Long(0l);
	
	public static final String FORMATO_MILHAR_DECIMAL = "###,###,###,###,##0.00";
	
	public static String STRING_ZERO = "zero";
	public static String STRING_UM = "um";
	public static String STRING_DOIS = "dois";
	public static String STRING_TRES = "três";
	public static String STRING_QUATRO = "quatro";
	public static String STRING_CINCO = "cinco";
	public static String STRING_SEIS = "seis";
	public static String STRING_SETE = "sete";
	public static String STRING_OITO = "oito";
	public static String STRING_NOVE = "nove";
	public static String STRING_DEZ = "dez";
	public static String STRING_ONZE = "onze";
	public static String STRING_DOZE = "doze";
	public static String STRING_TREZE = "treze";
	public static String STRING_QUATORZE = "quatorze";
	public static String STRING_QUINZE = "quinze";
	public static String STRING_DEZESSEIS = "dezesseis";
	public static String STRING_DEZESSETE = "dezessete";
	public static String STRING_DEZOITO = "dezoito";
	public static String STRING_DEZENOVE = "dezenove";
	public static String STRING_VINTE = "vinte";
	public static String STRING_TRINTA = "trinta";
	public static String STRING_QUARENTA = "quarenta";
	public static String STRING_CINQUENTA = "cinquenta";
	public static String STRING_SESSENTA = "sessenta";
	public static String STRING_SETENTA = "setenta";
	public static String STRING_OITENTA = "oitenta";
	public static String STRING_NOVENTA = "noventa";
	
	public static String STRING_CEM = "cem";
	public static String STRING_CENTO = "cento";
	public static String STRING_DUZENTOS = "duzentos";
	public static String STRING_TREZENTOS = "trezentos";
	public static String STRING_QUATROCENTOS = "quatrocentos";
	public static String STRING_QUINHENTOS = "quinhentos";
	public static String STRING_SEISCENTOS = "seiscentos";
	public static String STRING_SETECENTOS = "setecentos";
	public static String STRING_OITOCENTOS = "oitocentos";
	public static String STRING_NOVECENTOS = "novecentos";
	
	public static String STRING_MIL = "mil";
	public static String STRING_MILHAO = "milhão";
	
	public static String STRING_E = "e";
	public static String STRING_DE = "de";
	public static String STRING_EDE = "e de";
	
	public static String STRING_REAIS = "reais";	
	public static String STRING_REAL = "real";	
	public static String STRING_CENTAVOS = "centavos";
	public static String STRING_CENTAVO = "centavo";
	
	/**
	 * Accepts a 0, an optional "." or ",", then any zeros. "0", "0,", "0.00" and "000" match;
	 * "-0", " 0" and "0.50" do not.
	 */
	private static final String IS_ZERO_MATCHES = "0(\\.|,)?0*";
	
	/**
	 * Indica se determinado objeto é um numero. O métdo tentará converter o objeto para {@link Long}.
	 * 
	 * @param objeto objeto para ser verificado.
	 * @return Indica se determinado objeto é um numero.
	 */
	public static Boolean isNumero(Object objeto){
		// Any exception yields false, including the one from calling toString on null.
		try{
			CastUtils.toLong(objeto.toString());
			return true;
		}catch(Exception ex){
			return false;
		}
	}
	
	/**
	 * Indica se dois valores primitivos são iguais. O método irá converter os
	 * valores para {@link Double} antes de realizar a comparação.
	 * 
	 * @param valorHum valor um.
	 * @param valorDois valor dois.
	 * @return Indica se dois valores primitivos são iguais.
	 */
	public static Boolean isIgualPrimitivo(Number valorHum, Number valorDois) {
		// Two nulls are equal and a single null is not. Values compare through Double.equals, so
		// NaN equals NaN, 0.0 differs from -0.0, and longs above 2^53 may match after conversion.
		if(valorHum == null && valorDois == null)
			return Boolean.TRUE;
		else if(valorHum != null && valorDois != null)
			return CastUtils.toDouble(valorHum).equals(CastUtils.toDouble(valorDois));
		else
			return Boolean.FALSE;
	}
	
	/**
	 * Retorna null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Long}.
	 * 
	 * @param objeto valor para converticação em {@link Long}
	 * @return null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Long}.
	 */
	public static Long toNullSeZeroLong(Object objeto){
		if(StringUtils.isZero(objeto))
			return null;
		return CastUtils.toLong(objeto);
	}
	
	/**
	 * Retorna null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Integer}.
	 * 
	 * @param objeto valor para converticação em {@link Integer}
	 * @return null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Integer}.
	 */
	public static Integer toNullSeZeroInteger(Object objeto){
		if(StringUtils.isZero(objeto))
			return null;
		return CastUtils.toInteger(objeto);
	}
	
	/**
	 * Retorna null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Short}.
	 * 
	 * @param objeto valor para converticação em {@link Short}
	 * @return null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Short}.
	 */
	public static Short toNullSeZeroShort(Object objeto){
		if(StringUtils.isZero(objeto))
			return null;
		return CastUtils.toShort(objeto);
	}
	
	/**
	 * Retorna null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Number}.
	 * 
	 * @param objeto valor para converticação em {@link Number}
	 * @return null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Number}.
	 */
	public static Number toNullSeZeroNumber(Object objeto){
		if(StringUtils.isZero(objeto))
			return null;
		return CastUtils.toNumber(objeto);
	}
	
	/**
	 * Retorna null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Double}.
	 * 
	 * @param objeto valor para converticação em {@link Double}
	 * @return null se determinado valor for nulo, vazio ou zero,
	 * caso contrário, retorna o valor em um {@link Double}.
	 */
	public static Double toNullSeZeroDouble(Object objeto){
		if(StringUtils.isZero(objeto))
			return null;
		return CastUtils.toDouble(objeto);
	}

	/**
	 * Formata o valor passado para duas casas, usando o seguinte padrão de separação:
	 * ###,###,##0.00 e a localidade global.
	 * 
	 * @param valor um {@link Double} para formatação.
	 * @return Um {@link String}.
	 */
	public static String formatarDoubleDuasCasas(Double valor){
		return formatarDouble(valor, 2);
	}
	
	/**
	 * Formata o valor passado para quatro casas, usando o seguinte padrão de separação:
	 * ###,###,##0.0000 e a localidade global.
	 * 
	 * @param valor um {@link Double} para formatação.
	 * @return Um {@link String}.
	 */
	public static String formatarDoubleQuatroCasas(Double valor){
		return formatarDouble(valor, 4);
	}
	
	public static String formatarDouble(Double valor, Integer casasDecimais){
		// Null and NaN give an empty string; infinities go on to the formatter.
		if(valor == null || valor.isNaN())
			return "";
		
		Double novoValor = CalculationUtils.setEscala(valor, casasDecimais);
		// repeat gives casasDecimais zeros, so 4 gives "0000" and the pattern "###,###,##0.0000";
		// 0 or less gives no decimal part at all.
		String decimais = org.apache.commons.lang.StringUtils.repeat("0", casasDecimais);
		
		// Separators come from the global locale. Under the default pt-BR, 1234.5 with two places
		// gives "1.234,50".
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(LocaleUtils.getLocale());
		DecimalFormat formatador = new DecimalFormat("###,###,##0" + (decimais.isEmpty() ? "" : "." + decimais), decimalFormatSymbols);
		
		return formatador.format(novoValor);
	}
	
	/**
	 * Formata o valor de acordo com um padrão e a localidade global.
	 * 
	 * @param valor um {@link Double} para formatação.
	 * @param formato padrão para formatação, exemplo: #,##0.00
	 * @return Um {@link String}.
	 */
	public static String formatarDouble(Double valor, String formato){
		// Only null is short-circuited here; NaN goes on to DecimalFormat.
		if(valor == null)
			return "";
		
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(LocaleUtils.getLocale());
		DecimalFormat formatador = new DecimalFormat(formato, decimalFormatSymbols);
		
		return formatador.format(valor);
	}
	
	/**
	 * Formata o valor passado sem casas decimais, usando o seguinte padrão de separação:
	 * ###,###,###,##0 e a localidade global.
	 * 
	 * @param valor um {@link Number} para formatação.
	 * @return Um {@link String}.
	 */
	public static String formatarNumero(Number valor){
		if(valor == null)
			return "";
		
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(LocaleUtils.getLocale());
		DecimalFormat formatador = new DecimalFormat("###,###,###,##0", decimalFormatSymbols);
		
		return formatador.format(valor);
	}
	
	/**
	 * Retorna um número randômico de 0 a 9.
	 * 
	 * @return número randômico de 0 a 9.
	 */
	public static Integer random0ate9() {
		return random(0, 9);
	}
	
	/**
	 * Retorna um número randômico entre duas escalas.
	 * 
	 * @param inicio número inicial da escala.
	 * @param fim número final da escala.
	 * @return número randômico entre duas escalas.
	 */
	public static Integer random(Integer inicio, Integer fim) {
		Integer fimTemp = fim + 1; // Deve ser acrescido para que o número seja inclusivo
		Integer delta = fimTemp - inicio;
		// Math.random() is in [0, 1), so the product lies in [0, delta). For random(0, 9) delta is
		// 10.
		Integer valorRandomicoBase = CastUtils.toInteger(delta * Math.random());
		Integer retorno = valorRandomicoBase + inicio;

		// If the conversion brings the product up to delta, the sum equals fimTemp, so it is
		// pulled back to fim to stay within the range.
		if (retorno == fimTemp) return fim;
		
		return retorno;
	}
	
	/**
	 * Indica se o objeto é nulo ou é um número igua a zero.
	 * 
	 * @param valor objeto para verificação.
	 * @return indica se o objeto é nulo ou é um número igua a zero.
	 */
	public static Boolean isZeroOuNull(Object valor) {
		// Null counts as zero here, whereas isZero alone returns false for null.
		if(valor == null){
			return Boolean.TRUE;
		}else{
			return NumberUtils.isZero(valor);
		}		
	}
	
	/**
	 * Indica se o objeto é um valor igua a zero. Se o objeto não for um {@link Number}, seu texto
	 * será comparado com o padrão de zero (ex.: 0, 0.00, 0,0). Objetos nulos ou em branco retornam falso.
	 * 
	 * 
	 * @param valor objeto para verificação.
	 * @return indica se o objeto é um valor igua a zero.
	 */
	public static Boolean isZero(Object valor){
		// Null or blank input is not zero here.
		if(StringUtils.isNuloOuBranco(valor))
			return Boolean.FALSE;
		
		if(valor instanceof Number){
			// Numbers compare as double, so 0, 0L, 0.0 and -0.0 all count as zero while NaN does
			// not.
			if(((Number)valor).doubleValue() == 0)
				return true;
			else
				return false;
		}else{
			return valor.toString().matches(IS_ZERO_MATCHES);
		}
	}
	
	/**
	 * Verifica se o número é par
	 * 
	 * @param numero número para verificar se é par
	 * @return Indica se o número é par
	 */
	public static Boolean isPar(Number numero) {
		// longValue() truncates first, so 2.9 counts as even. Negatives work because -3 % 2 is -1.
		// Null throws NullPointerException.
		if (numero.longValue() % 2 == 0) 
			return true;
		return false;
	}
	
	/**
	 * Verifica se o número é impar
	 * 
	 * @param numero número para verificar se é impar
	 * @return Indica se o número é impar
	 */
	public static Boolean isImpar(Number numero) {
		return !isPar(numero);
	}
	
	/**
	 * Verifica se um {@link Double} possui decimais
	 * 
	 * @param valor  {@link Double} para verificar se possui decimais
	 * @return Indica se um {@link Double} possui decimais
	 */
	public static Boolean possuiDecimal(Double valor) {
		// Uses the absolute fractional part, so -1.5 counts as having decimals.
		if (getDecimal(valor).doubleValue() != 0.0)
				return true;
		return false;
	}
	
	/**
	 * Retorna as partes decimais de um {@link Double}.
	 * 
	 * @param valor {@link Double} para pegar a parte decimal
	 * @return a parte decimal do {@link Double}
	 */
	public static Double getDecimal(Double valor) {
		if(valor == null) return null;
		
		// The absolute value is taken first, so -2.25 gives 0.25, not the 0.75 that floor(-2.25)
		// alone would leave. Null returns null.
		valor = Math.abs(valor);
		Double valor1 = Math.floor(valor);
		Double decimal = CalculationUtils.subtrair(valor, valor1);	
		
		return decimal;
	}
	
	/**
	 * Formata um {@link Double} adicionando o caractere (") no final. Ele também formata para a formatação polegadas e suas partes
	 * fracionarias. Apenas as frações 1/2, 1/4 e 3/4 são convertidas; os demais valores são retornados sem conversão.
	 * <p>
	 * Exemplo: 
	 * 
	 * <pre>
	 * NumberUtils.formatarPolegada(0.25);
	 * Retorno: 1/4"
	 * 
	 * NumberUtils.formatarPolegada(1.25);
	 * Retorno: 1 1/4"
	 * 
	 * NumberUtils.formatarPolegada(2.75);
	 * Retorno: 2 3/4"
	 * 
	 * NumberUtils.formatarPolegada(20.75);
	 * Retorno: 20 3/4"
	 * </pre>
	 * 
	 * @param valor {@link Double} para converter em polegadas
	 * @return polegadas formatadas.
	 */
	public static String formatarPolegada(Double valor){
		return formatarPolegada(valor, "\"");
	}
	
	/**
	 * Formata um {@link Double} adicionando o caractere especificado no final. Ele também formata para a formatação polegadas e suas partes
	 * fracionarias. Apenas as frações 1/2, 1/4 e 3/4 são convertidas; os demais valores são retornados sem conversão.
	 * <p>
	 * Exemplo: 
	 * 
	 * <pre>
	 * NumberUtils.formatarPolegada(0.25, "");
	 * Retorno: 1/4
	 * 
	 * NumberUtils.formatarPolegada(1.25, "'");
	 * Retorno: 1 1/4'
	 * 
	 * NumberUtils.formatarPolegada(2.75, "<strong>\"</strong>");
	 * Retorno: 2 3/4<strong>"</strong>
	 * 
	 * NumberUtils.formatarPolegada(20.75, " pol");
	 * Retorno: 20 3/4 pol
	 * </pre>
	 * 
	 * @param valor {@link Double} para converter em polegadas
	 * @param simbolo Simbolo para colocar no final da polegada.
	 * @return polegadas formatadas.
	 */
	public static String formatarPolegada(Double valor, String simbolo){
		Double decimal = getDecimal(valor);
		// Truncated toward zero, as getDecimal takes the fraction of the absolute value, so -1.25
		// gives "-1 1/4".
		Integer inteiro = valor.intValue();
		
		// Fractions match by exact Double.equals, so only exact .5, .25 and .75 are converted. For
		// example, 1.3 falls back to "1.3" plus the symbol.
		if (decimal.equals(0.0)) 
			return inteiro.toString().concat(simbolo);
		
		String vlDecimal = null;
		if (decimal.equals(0.5)) 
			vlDecimal = "1/2";
		else if (decimal.equals(0.25)) 	
			vlDecimal = "1/4";
		else if (decimal.equals(0.75)) 
			vlDecimal = "3/4";
		else
			return valor + simbolo;

		// A zero whole part is dropped, so 0.25 gives "1/4" rather than "0 1/4".
		if (inteiro.equals(org.apache.commons.lang.math.NumberUtils.INTEGER_ZERO)) 
			return vlDecimal.concat(simbolo);
		
		return inteiro.toString().concat(" ").concat(vlDecimal).concat(simbolo);
		
	}
	
	/**
	 * Retorna a escrita por extenso de um número de 0 a 9.
	 * 
	 * @param numero número para escrever por extenso
	 * @return escrita por extenso de um número de 0 a 9.
	 */
	private static String escreverUnidade(String numero){
		// Expects a single digit. Anything outside 0 to 9 gives an empty string, and non-numeric
		// text makes Integer.valueOf throw NumberFormatException.
		switch (Integer.valueOf(numero)) {
			case 0:
				return NumberUtils.STRING_ZERO;
			case 1:
				return NumberUtils.STRING_UM;
			case 2:
				return NumberUtils.STRING_DOIS;
			case 3:
				return NumberUtils.STRING_TRES;
			case 4:
				return NumberUtils.STRING_QUATRO;
			case 5:
				return NumberUtils.STRING_CINCO;
			case 6:
				return NumberUtils.STRING_SEIS;
			case 7:
				return NumberUtils.STRING_SETE;
			case 8:
				return NumberUtils.STRING_OITO;
			case 9:
				return NumberUtils.STRING_NOVE;
		}
		return "";
	}
	
	/**
	 * Retorna a escrita por extenso da dezena de acordo com dezena.
	 * 
	 * @param dezena dezena para escrever por extenso
	 * @return escrita por extenso da dezena de acordo com dezena.
	 */
	private static String escreverDezena(String dezena){
		// There is no case 0, so "0" gives an empty string; that is what escreverDezenas returns
		// for "00".
		switch (Integer.valueOf(dezena)) {
			case 1:
				return NumberUtils.STRING_DEZ;
			case 2:
				return NumberUtils.STRING_VINTE;
			case 3:
				return NumberUtils.STRING_TRINTA;
			case 4:
				return NumberUtils.STRING_QUARENTA;
			case 5:
				return NumberUtils.STRING_CINQUENTA;
			case 6:
				return NumberUtils.STRING_SESSENTA;
			case 7:
				return NumberUtils.STRING_SETENTA;
			case 8:
				return NumberUtils.STRING_OITENTA;
			case 9:
				return NumberUtils.STRING_NOVENTA;
		}
		return "";
	}
	
	/**
	 * Retorna a escrita por extenso da dezena de acordo com unidade se a dezena for 1.
	 * 
	 * @param dezena1 dezena para escrever por extenso
	 * @return escrita por extenso da dezena de acordo com unidade se a dezena for 1..
	 */
	private static String escreverDezena1(String dezena1){
		// The digit passed is the unit of 11 to 19. A 0 gives an empty string, since 10 comes from
		// escreverDezena.
		switch (Integer.valueOf(dezena1)) {
			case 1:
				return NumberUtils.STRING_ONZE;
			case 2:
				return NumberUtils.STRING_DOZE;
			case 3:
				return NumberUtils.STRING_TREZE;
			case 4:
				return NumberUtils.STRING_QUATORZE;
			case 5:
				return NumberUtils.STRING_QUINZE;
			case 6:
				return NumberUtils.STRING_DEZESSEIS;
			case 7:
				return NumberUtils.STRING_DEZESSETE;
			case 8:
				return NumberUtils.STRING_DEZOITO;
			case 9:
				return NumberUtils.STRING_DEZENOVE;
		}
		return "";
	}
	
	/**
	 * Retorna a escrita por extenso da dezena e unidade.
	 * 
	 * @param dezena dezena para escrever por extenso
	 * @param unidade  unidade para escrever por extenso
	 * @return escrita por extenso da dezena e unidade.
	 */
	private static String escreverDezenas(String dezena, String unidade){
		// Order matters. A zero unit is checked first, so "10" gives "dez" and "00" gives an empty
		// string. A tens digit of "1" then picks the teen words, so "15" gives "quinze", and any
		// other pair gives forms like "vinte e cinco".
		if(unidade.equals("0")){
			return escreverDezena(dezena);
		}else if(dezena.equals("0")){
			return escreverUnidade(unidade);
		}else if(dezena.equals("1")){
			return escreverDezena1(unidade);
		}
		return escreverDezena(dezena) + " " + STRING_E + " " + escreverUnidade(unidade);
	}
	
	/**
	 * Retorna a escrita por extenso da centena de acordo com centena.
	 * 
	 * @param centena centena para escrever por extenso
	 * @return escrita por extenso da centena de acordo com centena.
	 */
	private static String escreverCentena(String centena){
		// There is no case 0, so a zero hundreds digit gives an empty string.
		switch (Integer.valueOf(centena)) {
			case 1:
				return NumberUtils.STRING_CENTO;
			case 2:
				return NumberUtils.STRING_DUZENTOS;
			case 3:
				return NumberUtils.STRING_TREZENTOS;
			case 4:
				return NumberUtils.STRING_QUATROCENTOS;
			case 5:
				return NumberUtils.STRING_QUINHENTOS;
			case 6:
				return NumberUtils.STRING_SEISCENTOS;
			case 7:
				return NumberUtils.STRING_SETECENTOS;
			case 8:
				return NumberUtils.STRING_OITOCENTOS;
			case 9:
				return NumberUtils.STRING_NOVECENTOS;
		}
		return "";
	}
	
	/**
	 * Retorna a escrita por extenso da centena, dezena e unidade.
	 * 
	 * @param centena centena para escrever por extenso
	 * @param dezena dezena para escrever por extenso
	 * @param unidade unidade para escrever por extenso
	 * @return escrita por extenso da centena, dezena e unidade.
	 */
	private static String escreverCentenas(String centena, String dezena, String unidade){
		// Exactly 100 is "cem"; every other hundred uses "cento". For example, "101" gives "cento
		// e um" and "250" gives "duzentos e cinquenta".
		if(centena.equals("1") && dezena.equals("0") && unidade.equals("0")){
			return STRING_CEM;
		}else if(!centena.equals("1") && dezena.equals("0") && unidade.equals("0")){
			return escreverCentena(centena);
		}else if(dezena.equals("0") && !unidade.equals("0")){
			// Trimmed so that a zero hundreds digit, as in the lower part of 1005, gives "e cinco"
			// without a leading space.
			return (escreverCentena(centena) + " " + STRING_E + " " + escreverUnidade(unidade)).trim();
		}else{
			return (escreverCentena(centena) + " " + STRING_E + " " + escreverDezenas(dezena,unidade)).trim();
		}
	}
	
	/**
	 * Retorna a escrita por extenso do milhar de acordo com milhar.
	 * 
	 * @param milhar milhar para escrever por extenso
	 * @return escrita por extenso do milhar de acordo com milhar.
	 */
	private static String escreverMilhar(String milhar){
		switch (Integer.valueOf(milhar)) {
			case 1:
				// The trailing space lets escreverMilhares append the hundreds directly: 1234
				// gives "um mil duzentos e trinta e quatro"; escreverMilhares trims it when
				// nothing follows.
				return STRING_UM + " " + STRING_MIL + " ";
			case 2:
				return STRING_DOIS + " " + STRING_MIL + " ";
			case 3:
				return STRING_TRES + " " + STRING_MIL + " ";
			case 4:
				return STRING_QUATRO + " " + STRING_MIL + " ";
			case 5:
				return STRING_CINCO + " " + STRING_MIL + " ";
			case 6:
				return STRING_SEIS + " " + STRING_MIL + " ";
			case 7:
				return STRING_SETE + " " + STRING_MIL + " ";
			case 8:
				return STRING_OITO + " " + STRING_MIL + " ";
			case 9:
				return STRING_NOVE + " " + STRING_MIL + " ";
		}
		return "";
	}
	
	/**
	 * Retorna a escrita por extenso do milhar, da centena, da dezena e unidade.
	 * 
	 * @param milhar milhar para escrever por extenso
	 * @param centena centena para escrever por extenso
	 * @param dezena dezena para escrever por extenso
	 * @param unidade unidade para escrever por extenso
	 * @return escrita por extenso da centena, dezena e unidade.
	 */
	private static String escreverMilhares(String milhar, String centena, String dezena, String unidade){
		if(centena.equals("0") && dezena.equals("0") && unidade.equals("0")){
			return escreverMilhar(milhar).trim();			
		}else if(dezena.equals("0") && unidade.equals("0")){
			return escreverMilhar(milhar) + STRING_E + " " + escreverCentenas(centena, dezena, unidade);	
		}else{
			return escreverMilhar(milhar) +  escreverCentenas(centena, dezena, unidade);
		}
	}
	
	/**
	 * Retorna a escrita por extenso da dezena de milhar, do milhar, da centena, da dezena e unidade.
	 * 
	 * @param dezMilhar dezena de milhar para escrever por extenso
	 * @param milhar milhar para escrever por extenso
	 * @param centena centena para escrever por extenso
	 * @param dezena dezena para escrever por extenso
	 * @param unidade unidade para escrever por extenso
	 * @return escrita por extenso da centena, dezena e unidade.
	 */
	private static String escreverDezMilhars(String dezMilhar, String milhar, String centena, String dezena, String unidade){
		// The part before "mil" is written by escreverDezenas, and "e" follows "mil" only when the
		// last three digits are a round hundred. So 25300 gives "vinte e cinco mil e trezentos"
		// and 12345 gives "doze mil trezentos e quarenta e cinco".
		if(centena.equals("0") && dezena.equals("0") && unidade.equals("0")){
			return escreverDezenas(dezMilhar, milhar) + " " + STRING_MIL;	
		}else if(dezena.equals("0") && unidade.equals("0")){			
			return escreverDezenas(dezMilhar, milhar) + " " +  STRING_MIL + " " + STRING_E + " " + 
																escreverCentenas(centena, dezena, unidade);
		}else{
			return escreverDezenas(dezMilhar, milhar) + " " + STRING_MIL + " " + escreverCentenas(centena, dezena, unidade);
		}
	}
	
	/**
	 * Retorna a escrita por extenso da centena de milhar, da dezena de milhar, do milhar, da centena, da dezena e unidade.
	 * 
	 * @param cemMilhar centena de milhar para escrever por extenso
	 * @param dezMilhar dezena de milhar para escrever por extenso
	 * @param milhar milhar para escrever por extenso
	 * @param centena centena para escrever por extenso
	 * @param dezena dezena para escrever por extenso
	 * @param unidade unidade para escrever por extenso
	 * @return escrita por extenso da centena, dezena e unidade.
	 */
	private static String escreverCemMilhars(String cemMilhar,String dezMilhar, String milhar, String centena, String dezena, String unidade){
		// Same layout as escreverDezMilhars, with a three-digit group before "mil": 100000 gives
		// "cem mil" and 250000 gives "duzentos e cinquenta mil".
		if(centena.equals("0") && dezena.equals("0") && unidade.equals("0")){
			return escreverCentenas(cemMilhar, dezMilhar, milhar) + " " + STRING_MIL;	
		}else if(dezena.equals("0") && unidade.equals("0")){			
			return escreverCentenas(cemMilhar, dezMilhar, milhar)  + " " +  STRING_MIL + " " + STRING_E + " " + 
																escreverCentenas(centena, dezena, unidade);
		}else{
			return escreverCentenas(cemMilhar, dezMilhar, milhar)  + " " + STRING_MIL + " " + escreverCentenas(centena, dezena, unidade);
		}
	}
	
	/**
	 * Retorna a escrita por extenso de um número.
	 * 
	 * @param valor valor para converter por extenso
	 * @return escrita por extenso de um número.
	 */
	public static String escreverNumero(Double valor){
		return escreverValor(valor, false);
	}
	
	/**
	 * Retorna a escrita por extenso do valor.
	 * 
	 * @param valor valor para converter por extenso
	 * @return escrita por extenso do valor.
	 */
	public static String escreverValor(Double valor){
		return escreverValor(valor, true);
	}	
	
	/**
	 * Retorna a escrita por extenso do valor.
	 * 
	 * @param valor valor para converter por extenso
	 * @param isValor Indica se o valor é monetário ou não
	 * @return escrita por extenso do valor.
	 */
	public static String escreverValor(Double valor, boolean isValor){
		if(valor == null)
			return "";
		// A negative value is written as "menos" before the words of its absolute value.
		if(valor < 0)
			return "menos " + escreverValor(-valor, isValor);
		
		// Uses a fixed pt-BR locale rather than LocaleUtils.getLocale(), because the split below
		// relies on "," being the decimal separator. "##0.00" also has no grouping and always
		// gives two decimals, so 1234.5 becomes "1234,50".
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(new Locale("pt", "BR"));
		DecimalFormat formatador = new DecimalFormat("##0.00", decimalFormatSymbols);
		
		String strValor = formatador.format(valor);
		String strInteiro = strValor.substring(0, strValor.indexOf(","));
		String strDecimal = strValor.substring(strValor.indexOf(",") + 1, strValor.length());
		
		StringBuffer strRetorno = new StringBuffer();
		
		boolean flSingular = false;		
		String dezena, centena, unidade, milhar, dezmilhar, cenmilhar;		
		// Only integer parts of one to six digits produce words. With seven or more digits nothing
		// is appended here, though the currency and cents words still are.
		switch (strInteiro.length()) {
			case 1:
				strRetorno.append(escreverUnidade(strInteiro));
				// Only an integer part of exactly "1" takes the singular "real"; "0" gives "zero
				// reais".
				if ("1".equals(strInteiro))
					flSingular = true;
				break;
			case 2:
				dezena = String.valueOf(strInteiro.charAt(0));
				unidade = String.valueOf(strInteiro.charAt(1));				
				strRetorno.append(escreverDezenas(dezena, unidade));
				break;
			case 3:
				centena = String.valueOf(strInteiro.charAt(0));
				dezena = String.valueOf(strInteiro.charAt(1));
				unidade = String.valueOf(strInteiro.charAt(2));				
				strRetorno.append(escreverCentenas(centena, dezena, unidade));
				break;
			case 4:
				milhar = String.valueOf(strInteiro.charAt(0));
				centena = String.valueOf(strInteiro.charAt(1));				
				dezena = String.valueOf(strInteiro.charAt(2));
				unidade = String.valueOf(strInteiro.charAt(3));				
				strRetorno.append(escreverMilhares(milhar, centena, dezena, unidade));
				break;
			case 5:
				dezmilhar = String.valueOf(strInteiro.charAt(0));
				milhar = String.valueOf(strInteiro.charAt(1));				
				centena = String.valueOf(strInteiro.charAt(2));
				dezena = String.valueOf(strInteiro.charAt(3));
				unidade = String.valueOf(strInteiro.charAt(4));
				strRetorno.append(escreverDezMilhars(dezmilhar, milhar, centena, dezena, unidade));
				break;
			case 6:
				cenmilhar = String.valueOf(strInteiro.charAt(0));
				dezmilhar = String.valueOf(strInteiro.charAt(1));
				milhar = String.valueOf(strInteiro.charAt(2));				
				centena = String.valueOf(strInteiro.charAt(3));				
				dezena = String.valueOf(strInteiro.charAt(4));				
				unidade = String.valueOf(strInteiro.charAt(5));				
				strRetorno.append(escreverCemMilhars(cenmilhar, dezmilhar, milhar, centena, dezena, unidade));
				break;
		}		
		
		if(isValor){
			if(flSingular){
				strRetorno.append(" " + STRING_REAL);	
			}else {
				strRetorno.append(" " + STRING_REAIS);				
			}			
		}
		
		// Whole values stop here, so 2.00 gives "dois reais". Otherwise 2.50 gives "dois reais e
		// cinquenta centavos", and with isValor false 3.25 gives "três e vinte e cinco".
		if(Integer.parseInt(strDecimal) == 0){
			return strRetorno.toString();
		}else{
			strRetorno.append(" " + STRING_E + " ");
			
			// Reset so that a singular integer part does not carry over into the cents.
			flSingular = false;
			switch (strDecimal.length()) {
				case 1:
					strRetorno.append(escreverUnidade(strDecimal));
					if ("1".equals(strDecimal))
						flSingular = true;
					break;
				case 2:
					dezena = String.valueOf(strDecimal.charAt(0));
					unidade = String.valueOf(strDecimal.charAt(1));				
					strRetorno.append(escreverDezenas(dezena, unidade));
					// With two decimal digits one cent is written "01", so that pair is the
					// singular case: 1.01 gives "um real e um centavo".
					if("0".equals(dezena) && "1".equals(unidade)){
						flSingular = true;
					}
					break;
			}		
			
			if(isValor){
				if(flSingular){
					strRetorno.append(" " + STRING_CENTAVO);	
				}else {
					strRetorno.append(" " + STRING_CENTAVOS);				
				}
			}
			return strRetorno.toString();
		}
	}
	
	/**
	 * Verifica se o número é inteiro.
	 * 
	 * @param valor valor para verificar ser inteiro
	 * @return Indica se o número é inteiro.
	 */
	public static Boolean isInteiro(Double valor){
		// valor is unboxed against the primitive, so the comparison is numeric. NaN gives false,
		// infinities give true, and null throws NullPointerException.
		if(valor == Math.floor(valor))
			return true;
		return false;
	}
	
	/**
	 * 	 Retorna true se o valor é um double. False Caso contrário.
	 * 
	 * @param objeto valor para verificar ser double
	 * @return  true se o valor é um double. False Caso contrário.
	 */
	public static Boolean isDouble(Object objeto){
		try{
			// Accepts whatever Double.parseDouble does, such as "1e3", "NaN" and text with
			// surrounding whitespace. Null fails on toString and yields false.
			Double.parseDouble(objeto.toString());
			return true;
		}catch (Exception ex) {
			return false;
		}
	}
	
	
}
