package com.lorsavan.javase.calculation;

import com.lorsavan.javase.cast.CastUtils;
import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.exception.Assert;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;

public class CalculationUtils {
    private CalculationUtils() {
    }
    
    /**
     * Incrementa um valor passado com base em um percentual
     * 
     * @param valorBase
     * @param percentual
     * @return Double
     */
    public static Double adicionarPercentual(Double valorBase, Double percentual) {
        Assert.notNull(valorBase);
        Assert.notNull(percentual);

        // Adds the percentage on top of the base: 200 with 15 gives 230.
        return new Double(valorBase + (valorBase * (percentual / 100)));
    }

    /**
     * Calcula percentual com a escala informada
     * 
     * @param valorBase
     * @param percentual
     * @param qtdCasas
     * @return
     */
    public static Double calcularPercentual(Double valorBase, Double percentual, Integer qtdCasas) {
        // Unlike the two-argument overload, this one does no null checks before computing.
        return setEscala(calcularPercentualSemArredondadomento(valorBase, percentual), qtdCasas);
    }

    public static Double calcularPercentualSemArredondadomento(Double valorBase, Double percentual) {
        // Percentage already expressed out of 100: 200 and 15 give 30, unrounded.
        return (valorBase * percentual) / 100;
    }

    /**
     * Calcula percentual com escala 2
     * 
     * @param valorBase
     * @param percentual
     * @return
     */
    public static Double calcularPercentual(Double valorBase, Double percentual) {
        Assert.notNull(valorBase);
        Assert.notNull(percentual);

        return CalculationUtils.setEscala(calcularPercentualSemArredondadomento(valorBase, percentual), 2);
    }

    /**
     * Calcula Um Percentual a partir de um valorBase Obs.: Percentual sem divisão por 100
     * 
     * @param valorBase
     * @param percentual
     * @return Double
     */
    public static Double calcularPercentualQuatroCasasDecimais(Double valorBase, Double percentual) {
        Assert.notNull(valorBase);
        Assert.notNull(percentual);

        return calcularPercentual(valorBase, percentual, 4);
    }

    /**
     * Verifica qual percentual um determinado valor informado representa de uma base dada Obs.:
     * Resultado não dividido por 100
     * 
     * @param valorBase
     * @param valorInformado
     * @return Double
     */
    public static Double calcularPercentualCorrespondente(Double valorBase, Double valorInformado) {
        Assert.notNull(valorBase);
        Assert.notNull(valorInformado);

        // Result is on a 0–100 scale with two places: 25 of 200 gives 12.5.
        return dividir((valorInformado * 100), valorBase);
    }

    /**
     * Faz a divisão de 2 inteiros e retorna E SOMENTE um inteiro(divisão truncada)
     * 
     * @param numerador
     * @param denominador
     * @return, divisão truncada
     */
    public static Integer dividirRetornoInteiro(Integer numerador, Integer denominador) {
        Assert.notNull(numerador);
        Assert.notNull(denominador);

        // Integer division truncates toward zero, so -7 / 2 gives -3; a zero denominator throws.
        return numerador / denominador;
    }

    public static Double dividir(Double valor1, Integer valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return dividirDuasCasasDecimais(valor1, new Double(valor2));
    }

    /**
     * Divide os parâmetros passados com uma precisa ed duas casas decimais
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double dividirDuasCasasDecimais(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return dividir(valor1, valor2, 2);
    }

    /**
     * Divide os parâmetros passados com uma precisa ed 4 casas decimais
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double dividirQuatroCasasDecimais(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return dividir(valor1, valor2, 4);
    }

    public static Double dividir(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return dividirDuasCasasDecimais(valor1, valor2);
    }

    /**
     * Alias que aceita o divisor como inteiro, com duas casas decimais
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double dividirDuasCasasDecimais(Double valor1, Integer valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return dividirDuasCasasDecimais(valor1, new Double(valor2));
    }

    /**
     * Alias que aceita o divisor como inteiro, com quatro casas decimais
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double dividirQuatroCasasDecimais(Double valor1, Integer valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return dividirQuatroCasasDecimais(valor1, new Double(valor2));
    }

    /**
     * Divide valor1 por valor2 com casa decimais passada
     * 
     * @param Double
     *            valor1
     * @param Double
     *            valor2
     * @param Integer
     *            casas decimais
     * @return
     */
    public static Double dividir(Double valor1, Double valor2, Integer qtdCasas) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);
        Assert.notNull(qtdCasas);

        // A zero dividend returns early, so 0 divided by 0 yields 0 instead of an
        // ArithmeticException; any other value divided by zero still throws.
        if (valor1.equals(NumberUtils.ZERO_DOUBLE)) {
            return NumberUtils.ZERO_DOUBLE;
        }
        // Building from the decimal text rather than the raw double avoids carrying the binary
        // expansion, so 0.1 becomes exactly 0.1.
        BigDecimal b1 = new BigDecimal(converterDoubleParaString(valor1));
        BigDecimal b2 = new BigDecimal(converterDoubleParaString(valor2));

        // The quotient is rounded HALF_UP to qtdCasas places: 10 / 3 at 2 places gives 3.33, 2 / 3
        // gives 0.67.
        Double resultado = b1.divide(b2, qtdCasas, BigDecimal.ROUND_HALF_UP).doubleValue();

        return resultado;
    }

    public static Double multiplicarQuatroCasasDecimais(Double valor1, Integer valor2) {
        return multiplicarQuatroCasasDecimais(valor1, CastUtils.toDouble(valor2));
    }

    /**
     * Alias que aceita o segundo fator como inteiro
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double multiplicar(Double valor1, Integer valor2) {
        return multiplicar(valor1, CastUtils.toDouble(valor2));
    }

    public static Double multiplicar(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return multiplicarDuasCasasDecimais(valor1, valor2);
    }

    /**
     * Metodo vai multiplicar dois numeros com casa decimal de 2
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double multiplicarDuasCasasDecimais(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return multiplicar(valor1, valor2, 2);
    }

    public static Double multiplicarQuatroCasasDecimais(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return multiplicar(valor1, valor2, 4);
    }

    /**
     * Multiplica valor1 * valor2 com casa decimais passada
     * 
     * @param Double
     *            valor1
     * @param Double
     *            valor2
     * @param Integer
     *            casas decimais
     * @return
     */
    public static Double multiplicar(Double valor1, Double valor2, Integer qtdCasas) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        // A zero factor short-circuits to zero before any scaling is applied.
        if (valor1.equals(NumberUtils.ZERO_DOUBLE) || valor2.equals(NumberUtils.ZERO_DOUBLE)) {
            return NumberUtils.ZERO_DOUBLE;
        }
        BigDecimal b1 = new BigDecimal(converterDoubleParaString(valor1));
        BigDecimal b2 = new BigDecimal(converterDoubleParaString(valor2));

        // Multiplication is exact and only the product is rounded, e.g. 1.005 × 2 at 2 places
        // gives 2.01.
        Double resultado = b1.multiply(b2).setScale(qtdCasas, BigDecimal.ROUND_HALF_UP).doubleValue();

        return resultado;
    }

    public static Integer modulo(Integer numerador, Integer denominador) {
        Assert.notNull(numerador);
        Assert.notNull(denominador);

        // Java remainder takes the sign of the numerator: -7 % 3 gives -1.
        return numerador % denominador;
    }

    /**
     * Soma os caracteres presentes em uma String
     * 
     * @param valor
     * @return
     */
    public static Integer somaCaracteresDaString(String valor) {
        Assert.notNull(valor);

        int retorno = 0;
        for (int k = 0, tamanho = valor.length(); k < tamanho; k++) {
            // getNumericValue gives -1 for characters without a numeric value and values above 9
            // for letters, so the sum is not limited to digit characters.
            retorno += Character.getNumericValue(valor.charAt(k));
        }
        return retorno;
    }

    /**
     * Método que compara valores com escala específica
     * 
     * @param valor1
     * @param valor2
     * @param qtdCasas
     */
    public static Integer comparaValores(Double valor1, Double valor2, Integer qtdCasas) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);
        Assert.notNull(qtdCasas);

        // Both values are rounded before comparing, so 1.004 and 1.001 are equal at 2 places.
        Double valorAjustado1 = CalculationUtils.setEscala(valor1, qtdCasas);
        Double valorAjustado2 = CalculationUtils.setEscala(valor2, qtdCasas);

        return valorAjustado1.compareTo(valorAjustado2);
    }

    /**
     * Método que informa se determinado valor é zero com base em uma escala específica
     * 
     * @param valor
     * @param qtdCasas
     * @return
     */
    public static boolean isZero(Double valor, Integer qtdCasas) {
        if (CalculationUtils.comparaValores(valor, NumberUtils.ZERO_DOUBLE, qtdCasas).intValue() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Método que informa se determinado valor é MAIOR que zero com base em uma escala específica
     * 
     * @param valor
     * @param qtdCasas
     * @return
     */
    public static boolean isPositivo(Double valor, Integer qtdCasas) {
        if (CalculationUtils.comparaValores(valor, NumberUtils.ZERO_DOUBLE, qtdCasas).intValue() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Método que informa se determinado valor é MAIOR ou IGUAL zero com base em uma escala
     * específica
     * 
     * @param valor
     * @param qtdCasas
     * @return
     */
    public static boolean isPositivoOuZero(Double valor, Integer qtdCasas) {
        if (CalculationUtils.comparaValores(valor, NumberUtils.ZERO_DOUBLE, qtdCasas).intValue() >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Método que informa se determinado valor é MENOR ou IGUAL zero com base em uma escala
     * específica
     * 
     * @param valor
     * @param qtdCasas
     * @return
     */
    public static boolean isNegativoOuZero(Double valor, Integer qtdCasas) {
        if (CalculationUtils.comparaValores(valor, NumberUtils.ZERO_DOUBLE, qtdCasas).intValue() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Método que informa se determinado valor é MENOR QUE zero com base em uma escala específica
     * 
     * @param valor
     * @param qtdCasas
     * @return
     */
    public static boolean isNegativo(Double valor, Integer qtdCasas) {
        if (CalculationUtils.comparaValores(valor, NumberUtils.ZERO_DOUBLE, qtdCasas).intValue() < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Arredondamento com casas decimais específicas
     * 
     * @param valor
     * @param qtdCasas
     * @return
     */
    public static Double setEscala(Double valor, Integer qtdCasas) {
        Assert.notNull(valor);
        Assert.notNull(qtdCasas);

        Double retorno = round(valor, qtdCasas, BigDecimal.ROUND_HALF_UP);

        // A negative input that rounds to zero comes back as -0.0, and Double.compareTo orders
        // -0.0 below 0.0, so it is normalised here to keep comparaValores and isZero consistent.
        if (retorno.doubleValue() == -0.0) {
            retorno = 0d;
        }

        return retorno;
    }

    /**
     * Arredondamento com casas decimais específicas porém trunca -> sem arredondamento
     * 
     * @param valor
     * @param qtdCasas
     * @return
     */
    public static Double setEscalaSemArredondar(Double valor, Integer qtdCasas) {
        Assert.notNull(valor);
        Assert.notNull(qtdCasas);

        return round(valor, qtdCasas, BigDecimal.ROUND_DOWN);
    }

    /**
     * Rounds by rounding the magnitude and restoring the sign, so HALF_UP and DOWN act
     * symmetrically around zero: -2.345 at 2 places gives -2.35 with HALF_UP and -2.34 with DOWN.
     */
    private static double round(double valor, int qtdCasas, int roundingMode) {
        // arredonda antes para 7 casas para descartar o ruído da representação em double
        final int precisao = 7;
        // Pre-rounding to 7 places with HALF_UP, whatever the caller's mode, strips binary noise
        // first, so 1.0049999999 rounds to 1.005 and then to 1.01 at 2 places, and 4.35 * 100
        // truncates to 435; callers asking for 7 or more places skip this step.
        if (qtdCasas < precisao) {
            valor = round(valor, precisao, BigDecimal.ROUND_HALF_UP);
        }
        boolean isNegativo = false;
        // Working on the positive value keeps BigDecimal from producing a negative zero that would
        // compare differently from 0.
        if (valor < 0) { // evita variável negativo = -0.0
            isNegativo = true;
            valor *= -1d;
        }
        String valorString = converterDoubleParaString(valor);

        BigDecimal valorRetorno = new BigDecimal(valorString).setScale(qtdCasas, roundingMode);
        return isNegativo ? (valorRetorno.doubleValue() * -1d) : valorRetorno.doubleValue();
    }

    /**
     * Converte um double para String sem notacao cientifica.
     * 
     * @param number
     * @return double em String
     */
    private static String converterDoubleParaString(double number) {
        String s = String.valueOf(number);

        // String.valueOf switches to scientific notation for very small or large magnitudes; that
        // form is reformatted with up to 20 fraction digits and no grouping so the text stays
        // plain.
        if (StringUtils.contains(s, "E")) {
            // Locale.US keeps the decimal separator a dot, whatever the default locale is.
            final NumberFormat nf = NumberFormat.getInstance(Locale.US);
            nf.setMaximumFractionDigits(20);
            nf.setGroupingUsed(false);
            s = nf.format(number);
        }

        return s;
    }

    /**
     * Método para calcular o Valor Presente de uma parcela fixa corrigida a uma taxa fixa
     * 
     * @param valorParcela
     * @param qtdParcelas
     * @param pcJuros
     * @return
     */
    public static Double calcularValorPresente(Double valorParcela, Integer qtdParcelas, Double pcJuros) {
        Assert.notNull(valorParcela);
        Assert.notNull(qtdParcelas);
        Assert.notNull(pcJuros);

        // With no interest the present value is simply the sum of the instalments.
        if (pcJuros == 0) {
            return (valorParcela * qtdParcelas);
        }

        double i = (pcJuros / 100);
        double umMaisIeleN = Math.pow(1 + i, qtdParcelas);
        // Annuity present value PV = P × ((1+i)^n − 1) / (i × (1+i)^n); 100 over 2 periods at 10%
        // gives about 173.55.
        double valorPresente = (valorParcela * ((umMaisIeleN - 1) / (i * umMaisIeleN)));

        return CalculationUtils.setEscala(valorPresente, 2);
    }

    /**
     * Calcula a data de nascimento subtraindo a idade informada da data atual
     * 
     * @param vlIdade
     * @return
     */
    public static Date calcularDtNascimento(Integer vlIdade) throws Exception {
        Assert.notNull(vlIdade);

        return DateUtils.subtrairAno(new Date(), vlIdade);
    }
    
 
    /**
     * Almejo calcular a primeira data passível para a idade.
     * <br>Atualmente o metodo identifica pegando a data de hj, subtraindo a idade passada mais um ano e somando 1 dia.</br>
     * 
     * @param vlIdade
     * @return
     */
    public static Date calcularDtNascimentoMaxima(Integer vlIdade) throws Exception{
    	Assert.notNull(vlIdade);
    	
    	// Subtracting one extra year and adding one day gives the earliest birth date that still
    	// yields age vlIdade today.
    	final Date retorno = calcularDtNascimento(vlIdade+1);
    	return DateUtils.adicionarDia(retorno, 1);
    }

    public static Double somar(Double valor1, Double valor2, Integer qtDecimal) throws Exception {
        Double retorno = somar(valor1, valor2);
        return CalculationUtils.setEscala(retorno, qtDecimal);
    }

    public static Double somar(Double valor1, Double valor2) throws Exception {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        // Sum uses Double.toString, so values in scientific notation are parsed directly by
        // BigDecimal; the result is not rounded.
        BigDecimal bdValor1 = new BigDecimal(valor1.toString());
        BigDecimal bdValor2 = new BigDecimal(valor2.toString());

        return (bdValor1.add(bdValor2)).doubleValue();
    }

    public static Double somar(Double... valores) throws Exception {
        return somar(Arrays.asList(valores));
    }

    /**
     * Método Auxiliar para efetuar a soma dos valores.
     * <p/>
     * Torna a soma dos valores mais confiável.
     * 
     * @param valores
     * @return
     */
    private static Double somar(List<Double> valores) throws Exception {
        Assert.notNull(valores);

        // The BigDecimal accumulator starts at zero, so an empty list sums to 0.0.
        BigDecimal bdValor = new BigDecimal(NumberUtils.ZERO_DOUBLE);
        BigDecimal bdValorAuxiliar = new BigDecimal(NumberUtils.ZERO_DOUBLE);
        for (Double valor : valores) {
            // Any null element fails here, after earlier elements were already added.
            Assert.notNull(valor);
            bdValorAuxiliar = new BigDecimal(converterDoubleParaString(valor.doubleValue()));
            bdValor = bdValor.add(bdValorAuxiliar);
        }

        return bdValor.doubleValue();
    }

    /**
     * Soma dois inteiros considerando null como zero
     * 
     * @param valor1
     * @param valor2
     * @return
     * @throws Exception
     */
    public static int somarZeroSeNull(Integer valor1, Integer valor2) throws Exception {
        return ((valor1 != null ? valor1 : 0) + (valor2 != null ? valor2 : 0));
    }

    /**
     * Somar propriedades de uma lista.
     * 
     * @param objetos
     * @param nmPropriedade
     * @return
     */
    public static Double somarPropriedade(List<? extends Object> objetos, String nmPropriedade) throws Exception {
        return somarPropriedade(objetos, nmPropriedade, Boolean.FALSE);
    }

    public static Double somarPropriedade(List<? extends Object> objetos, String nmPropriedade, Boolean nullToZero) throws Exception {
        Double valor = null;
        List<Double> valores = new ArrayList<Double>(objetos.size());
        for (Object objeto : objetos) {
            valor = CastUtils.toDouble(PropertyUtils.getProperty(objeto, nmPropriedade));
            // Without nullToZero, a null property reaches somar and fails there; the default
            // overload passes FALSE.
            if (valor == null && nullToZero) {
                valor = NumberUtils.ZERO_DOUBLE;
            }
            valores.add(valor);
        }

        return somar(valores);
    }

    /**
     * Subtrai valor2 de valor1 com duas casas decimais
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double subtrair(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return subtrairDuasCasasDecimais(valor1, valor2);
    }

    /**
     * Subtrai duas casas decimais
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double subtrairDuasCasasDecimais(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return subtrair(valor1, valor2, 2);
    }

    /**
     * Subtrai quatro casas decimais
     * 
     * @param valor1
     * @param valor2
     * @return
     */
    public static Double subtrairQuatroCasasDecimais(Double valor1, Double valor2) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        return subtrair(valor1, valor2, 4);
    }

    /**
     * Subtrai valor1 por valor2 com casa decimais passada
     * 
     * @param Double
     *            valor1
     * @param Double
     *            valor2
     * @param Integer
     *            casas decimais
     * @return
     */
    public static Double subtrair(Double valor1, Double valor2, int qtdCasas) {
        Assert.notNull(valor1);
        Assert.notNull(valor2);

        BigDecimal b1 = new BigDecimal(valor1.toString());
        BigDecimal b2 = new BigDecimal(valor2.toString());

        // The difference is exact before rounding to qtdCasas places.
        Double resultado = b1.subtract(b2).doubleValue();

        return setEscala(resultado, qtdCasas);
    }

    /**
     * Calcula a média dos valores com duas casas decimais; lista vazia retorna null
     * 
     * @param lista
     * @return
     * @throws Exception
     */
    public static Double media(List<Double> lista) throws Exception {
    	// Empty lists return null; callers must handle that instead of a zero mean.
    	if (lista.isEmpty()){
    		return null;
    	}
    	Double soma = somar(lista);
    	return dividir(soma, lista.size());
    }
    
    /**
     * Writes into column idxMedia of every row the mean of idxValor across rows sharing the same
     * values in the idxAgrupador columns; nulls in idxValor count as zero.
     */
    public static void mediaPorAgrupador(List<Object[]> lista, int idxMedia, int idxValor, int...idxAgrupador) throws Exception{
    	
    	TransferMap<List<Object>, List<Double>> map = new TransferMap<List<Object>, List<Double>>();
    	for (Object[] registro : lista){
    		// The key is a List so equality follows element-wise equals of the grouping values, in
    		// index order.
    		List<Object> lstAgrupador = new ArrayList<Object>(idxAgrupador.length);
    		for (int idx : idxAgrupador){
    			lstAgrupador.add(registro[idx]);
    			
    		}
    		if (!map.containsKey(lstAgrupador)){
    			map.put(lstAgrupador, new ArrayList<Double>());
    		}
    		
    		final Double valor = CastUtils.toDoubleZeroSeNull(registro[idxValor]);
    		map.get(lstAgrupador).add(valor);
    	}
    	
    	TransferMap<List<Object>, Double> mapMedia = new TransferMap<List<Object>, Double>();
    	for (List<Object> key : map.keySet()){
    		List<Double> lstDouble = map.get(key);
    		mapMedia.put(key, media(lstDouble));
    	}
    	
    	// The key is rebuilt the same way for the lookup, so every row finds its group's mean.
    	for (Object[] registro : lista){
    		List<Object> lstAgrupador = new ArrayList<Object>(idxAgrupador.length);
    		for (int idx : idxAgrupador){
    			lstAgrupador.add(registro[idx]);
    		}
    		registro[idxMedia] = mapMedia.get(lstAgrupador);
    	}
    	
    	
    	
    }

    /**
     * Regra de três: calcula quanto vlCalculo representa, em percentual, de vlTotal
     * 
     * @param vlTotal
     * @param vlCalculo
     * @param qtCasas
     */
    public static Integer regraTresInteiro(Number vlTotal, Number vlCalculo, Integer qtCasas) throws Exception{
    	// intValue truncates the rounded result, so 12.5 becomes 12.
    	return regraTres(vlTotal, vlCalculo, qtCasas).intValue();
    }
    	
    public static Double regraTres(Number vlTotal, Number vlCalculo, Integer qtCasas) throws Exception{
    	// No rounding before dividing: 25 of 200 gives 12.5; a zero total gives infinity or NaN,
    	// which setEscala cannot represent.
    	double resultado = (vlCalculo.doubleValue() * 100d) / vlTotal.doubleValue();
    	return setEscala(resultado, qtCasas);
    }
}
