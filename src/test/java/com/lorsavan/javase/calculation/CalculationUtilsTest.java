/*
 * Pins the numeric helpers of CalculationUtils: percentages, rule of three, the four operations at
 * a given or default decimal scale, rounding versus truncation, scale-aware sign tests, averages,
 * present value and birth dates derived from an age. Most expected doubles are compared with zero
 * tolerance, so each assertion fixes both the arithmetic and the rounding applied to its result.
 */
package com.lorsavan.javase.calculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorsavan.javase.collections.MapUtils;
import com.lorsavan.javase.date.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CalculationUtilsTest {

	@Test
	public void percentuaisERegraDeTres() throws Exception {
		// 15% of 200 is 30, so adding it gives 230 and computing it alone gives 30.
		assertEquals(230.0, CalculationUtils.adicionarPercentual(200.0, 15.0), 0);
		assertEquals(30.0, CalculationUtils.calcularPercentual(200.0, 15.0), 0);
		// 10 × 33.333 / 100 = 3.3333, brought to the scale 3 passed last, 3.333.
		assertEquals(3.333, CalculationUtils.calcularPercentual(10.0, 33.333, 3), 0);
		// Compared with a small tolerance because this variant keeps the raw double product.
		assertEquals(3.3333, CalculationUtils.calcularPercentualSemArredondadomento(10.0, 33.333), 1e-12);
		assertEquals(3.3333, CalculationUtils.calcularPercentualQuatroCasasDecimais(10.0, 33.33333), 0);
		assertEquals(12.5, CalculationUtils.calcularPercentualCorrespondente(200.0, 25.0), 0);
		assertEquals(12.5, CalculationUtils.regraTres(200, 25, 2), 0);
		// The integer variant yields 12 where the decimal one yields 12.5, so the half is not
		// rounded up to 13.
		assertEquals(Integer.valueOf(12), CalculationUtils.regraTresInteiro(200, 25, 2));
	}

	@Test
	public void divide() {
		// Without a scale argument division keeps two decimals: 10 / 3 gives 3.33.
		assertEquals(3.33, CalculationUtils.dividir(10.0, 3), 0);
		assertEquals(3.33, CalculationUtils.dividir(10.0, 3.0), 0);
		assertEquals(0.6667, CalculationUtils.dividir(2.0, 3.0, 4), 0);
		// Zero over zero returns 0.0, while a nonzero dividend over zero throws
		// ArithmeticException below.
		assertEquals(0.0, CalculationUtils.dividir(0.0, 0.0, 2), 0);
		// 1 / 8 = 0.125 rounds half up to 0.13.
		assertEquals(0.13, CalculationUtils.dividirDuasCasasDecimais(1.0, 8.0), 0);
		assertEquals(0.13, CalculationUtils.dividirDuasCasasDecimais(1.0, 8), 0);
		assertEquals(0.3333, CalculationUtils.dividirQuatroCasasDecimais(1.0, 3.0), 0);
		assertEquals(0.3333, CalculationUtils.dividirQuatroCasasDecimais(1.0, 3), 0);
		// -7 / 2 gives -3, truncated toward zero like Java int division rather than floored to -4;
		// -7 mod 3 keeps the dividend's sign, -1.
		assertEquals(Integer.valueOf(-3), CalculationUtils.dividirRetornoInteiro(-7, 2));
		assertEquals(Integer.valueOf(-1), CalculationUtils.modulo(-7, 3));
		try {
			CalculationUtils.dividir(1.0, 0.0);
			fail();
		} catch (ArithmeticException e) {
			// divisão por zero
		}
	}

	@Test
	public void multiplica() {
		assertEquals(2.01, CalculationUtils.multiplicar(1.005, 2.0), 0);
		assertEquals(4.5, CalculationUtils.multiplicar(1.5, 3), 0);
		assertEquals(2.469, CalculationUtils.multiplicar(1.23456, 2.0, 3), 0);
		// As a raw double 0.1 × 0.2 is 0.020000000000000004; two-decimal rounding returns exactly
		// 0.02.
		assertEquals(0.02, CalculationUtils.multiplicarDuasCasasDecimais(0.1, 0.2), 0);
		assertEquals(0.1235, CalculationUtils.multiplicarQuatroCasasDecimais(0.12345, 1.0), 0);
		assertEquals(0.2469, CalculationUtils.multiplicarQuatroCasasDecimais(0.12345, 2), 0);
		assertEquals(0.0, CalculationUtils.multiplicar(0.0, 7.0), 0);
	}

	@Test
	public void soma() throws Exception {
		// The raw double sum 0.1 + 0.2 is 0.30000000000000004; the expected 0.3 shows the result
		// is rounded.
		assertEquals(0.3, CalculationUtils.somar(0.1, 0.2), 0);
		assertEquals(0.6, CalculationUtils.somar(0.1, 0.2, 0.3), 0);
		// An int third argument is the scale, not a third addend: 1.005 + 1.0 = 2.005, brought to
		// 2.01, where adding 2 would give 4.005.
		assertEquals(2.01, CalculationUtils.somar(1.005, 1.0, 2), 0);
		assertEquals(3, CalculationUtils.somarZeroSeNull(null, 3));
		List<Map<String, Object>> lista = new ArrayList<Map<String, Object>>();
		lista.add(MapUtils.criar("v", 1.5));
		lista.add(MapUtils.criar("v", "2"));
		// The string "2" is converted, so 1.5 + 2 = 3.5.
		assertEquals(3.5, CalculationUtils.somarPropriedade(lista, "v"), 0);
		lista.add(MapUtils.criar("v", null));
		// With nullToZero true the null entry counts as zero; without it the same list throws
		// NullPointerException.
		assertEquals(3.5, CalculationUtils.somarPropriedade(lista, "v", true), 0);
		try {
			CalculationUtils.somarPropriedade(lista, "v");
			fail();
		} catch (NullPointerException e) {
			// valor nulo sem nullToZero
		}
	}

	@Test
	public void subtrai() {
		assertEquals(0.2, CalculationUtils.subtrair(0.3, 0.1), 0);
		assertEquals(0.8766, CalculationUtils.subtrair(1.0, 0.12345, 4), 0);
		assertEquals(0.45, CalculationUtils.subtrairDuasCasasDecimais(1.0, 0.555), 0);
		assertEquals(0.8766, CalculationUtils.subtrairQuatroCasasDecimais(1.0, 0.12345), 0);
	}

	@Test
	public void arredondaOuTrunca() {
		// Halves go away from zero on both signs: 2.345 → 2.35 and -2.345 → -2.35.
		assertEquals(2.35, CalculationUtils.setEscala(2.345, 2), 0);
		assertEquals(-2.35, CalculationUtils.setEscala(-2.345, 2), 0);
		assertEquals(1.01, CalculationUtils.setEscala(1.0049999999, 2), 0);
		// Compared as Double objects, whose equals tells 0.0 from -0.0, so -0.001 at scale 2 must
		// come back as positive zero.
		assertEquals(Double.valueOf(0.0), CalculationUtils.setEscala(-0.001, 2));
		assertEquals(435.0, CalculationUtils.setEscala(4.35 * 100, 0), 0);
		// Truncation moves toward zero on both signs: 2.349 → 2.34, -2.345 → -2.34.
		assertEquals(2.34, CalculationUtils.setEscalaSemArredondar(2.349, 2), 0);
		assertEquals(-2.34, CalculationUtils.setEscalaSemArredondar(-2.345, 2), 0);
	}

	@Test
	public void truncaSemRuidoDoDouble() {
		// As doubles 4.35 × 100 is 434.99999999999994 and 0.7 + 0.1 is 0.7999999999999999;
		// truncation must still give 435 and 0.8, so that noise below the kept digits does not cut
		// the value down.
		assertEquals(435.0, CalculationUtils.setEscalaSemArredondar(4.35 * 100, 0), 0);
		assertEquals(0.8, CalculationUtils.setEscalaSemArredondar(0.7 + 0.1, 1), 0);
	}

	@Test
	public void comparaNaEscala() {
		// Values are compared after rounding to the scale: 1.004 and 1.001 are both 1.00, hence 0.
		assertEquals(Integer.valueOf(0), CalculationUtils.comparaValores(1.004, 1.001, 2));
		assertEquals(Integer.valueOf(1), CalculationUtils.comparaValores(1.01, 1.0, 2));
		// At scale 2, -0.004 rounds to 0.00 and counts as zero; 0.006 rounds to 0.01 and counts as
		// positive while 0.004 does not; the negative checks mirror this.
		assertTrue(CalculationUtils.isZero(-0.004, 2));
		assertTrue(CalculationUtils.isPositivo(0.006, 2));
		assertFalse(CalculationUtils.isPositivo(0.004, 2));
		assertTrue(CalculationUtils.isPositivoOuZero(0.0, 2));
		assertTrue(CalculationUtils.isNegativoOuZero(-0.004, 2));
		assertTrue(CalculationUtils.isNegativo(-0.006, 2));
		assertFalse(CalculationUtils.isNegativo(-0.004, 2));
	}

	@Test
	public void medias() throws Exception {
		// 7 / 3 = 2.333… kept at two decimals; an empty list gives null.
		assertEquals(2.33, CalculationUtils.media(Arrays.asList(1.0, 2.0, 4.0)), 0);
		assertNull(CalculationUtils.media(new ArrayList<Double>()));
		List<Object[]> linhas = new ArrayList<Object[]>();
		linhas.add(new Object[] { "A", "x", null, 1.0 });
		linhas.add(new Object[] { "A", "x", null, 3.0 });
		linhas.add(new Object[] { "A", "y", null, null });
		// Arguments as the assertions read them: result column 2, value column 3, grouping columns
		// 0 and 1. Rows A/x average (1 + 3) / 2 = 2.0, written on both rows; the A/y group has
		// only a null value and gets 0.0.
		CalculationUtils.mediaPorAgrupador(linhas, 2, 3, 0, 1);
		assertEquals(2.0, (Double) linhas.get(0)[2], 0);
		assertEquals(2.0, (Double) linhas.get(1)[2], 0);
		assertEquals(0.0, (Double) linhas.get(2)[2], 0);
	}

	@Test
	public void valorPresente() {
		// Two payments of 100 at 10%: 100/1.1 + 100/1.21 = 90.91 + 82.64 = 173.55; at a zero rate
		// three payments simply add to 300.
		assertEquals(173.55, CalculationUtils.calcularValorPresente(100.0, 2, 10.0), 0);
		assertEquals(300.0, CalculationUtils.calcularValorPresente(100.0, 3, 0.0), 0);
	}

	@Test
	public void dataDeNascimentoPelaIdade() throws Exception {
		Calendar esperado = Calendar.getInstance();
		// Only the dd/MM/yyyy text is compared, so the time of day of either date does not matter.
		esperado.add(Calendar.YEAR, -30);
		assertEquals(DateUtils.formatarDataDMA(esperado.getTime()),
				DateUtils.formatarDataDMA(CalculationUtils.calcularDtNascimento(30)));
		// The maximum variant is expected 31 years back plus one day from today.
		esperado.add(Calendar.YEAR, -1);
		esperado.add(Calendar.DATE, 1);
		assertEquals(DateUtils.formatarDataDMA(esperado.getTime()),
				DateUtils.formatarDataDMA(CalculationUtils.calcularDtNascimentoMaxima(30)));
	}

	@Test
	public void somaDosCaracteres() {
		// Digits add by value, 1 + 2 + 3 = 6; in "a1" the letter counts as 10, giving 11.
		assertEquals(Integer.valueOf(6), CalculationUtils.somaCaracteresDaString("123"));
		assertEquals(Integer.valueOf(11), CalculationUtils.somaCaracteresDaString("a1"));
	}
}
