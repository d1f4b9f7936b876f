/*
 * Checks DateUtils: month tables, current-moment helpers, shifting dates, setting and zeroing
 * fields, differences between dates, parsing text in many layouts, formatting to many patterns,
 * durations, and the nested Format class, including concurrent calls to its static methods.
 * Expected dates are built with d and read back with f through one pattern down to milliseconds,
 * so each assertion also pins which time fields a helper keeps, zeroes or rolls over. Expectations
 * that depend on today are built from Calendar at run time.
 */
package com.lorsavan.javase.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class DateUtilsTest {

	/**
	 * Used both to build and to read expectations, so milliseconds always show in the compared
	 * text.
	 */
	private static final String COMPLETO = "dd/MM/yyyy HH:mm:ss.SSS";

	/** Data a partir de "dd/MM/yyyy HH:mm:ss.SSS", completada com zeros à direita. */
	private static Date d(String texto) throws Exception {
		// The text must be a prefix of that layout: "15/02/2016 10" has 13 characters, so the
		// template's tail from index 13, ":00:00.000", completes it to 10 o'clock; text longer
		// than the template makes substring throw.
		return new SimpleDateFormat(COMPLETO).parse(texto + "00/00/0000 00:00:00.000".substring(texto.length()));
	}

	private static String f(Date data) {
		return new SimpleDateFormat(COMPLETO).format(data);
	}

	/**
	 * Today at local midnight, the baseline for helpers that return today without a time.
	 */
	private static Calendar hoje() {
		Calendar hoje = Calendar.getInstance();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		return hoje;
	}

	@Test
	public void tabelasDeMeses() throws Exception {
		// The Brasil table takes months from 1, so 2 is February with a fixed 28 and 13 is outside
		// it; given a date it follows the actual year, 29 in 2016. getUltimoDiaMes and the name
		// tables count from 0: 1 is February, 2 is "Marco", "Dezembro" is 11.
		assertEquals(Integer.valueOf(28), DateUtils.getUltimoDiaMesBrasil(2));
		assertNull(DateUtils.getUltimoDiaMesBrasil(13));
		assertEquals(Integer.valueOf(29), DateUtils.getUltimoDiaMesBrasil(d("15/02/2016")));
		assertEquals(Integer.valueOf(28), DateUtils.getUltimoDiaMes(1));
		assertEquals("Marco", DateUtils.getNmMesBrasil(2));
		assertEquals(Integer.valueOf(11), DateUtils.getNmMesesBrasil().get("Dezembro"));
		// 31 day entries, each Byte key mapping to the equal Byte value.
		assertEquals(31, DateUtils.getNrDiasDados().size());
		assertEquals(Byte.valueOf((byte) 31), DateUtils.getNrDiasDados().get((byte) 31));
		// The day moves to the month's last while the time of day is kept.
		assertEquals("29/02/2016 10:00:00.000", f(DateUtils.setUltimoDiaMesBrasil(d("15/02/2016 10"))));
		assertEquals("31/01/2016 10:00:00.000", f(DateUtils.getDataUltimoDiaMesBrasil(d("31/01/2016 10"))));
	}

	@Test
	public void momentoAtual() throws Exception {
		Calendar hoje = hoje();
		Date antes = new Date(System.currentTimeMillis() / 1000 * 1000);
		Date atual = DateUtils.getDataAtual();
		// The current moment comes without milliseconds and is not earlier than the clock read
		// just before, truncated to the second the same way.
		assertEquals(0, atual.getTime() % 1000);
		assertFalse(atual.before(antes));
		assertEquals(hoje.getTime(), DateUtils.getDataAtualSemHora());
		// The hour-minute variant drops seconds as well.
		assertEquals(0, DateUtils.getDataAtualDmaHm().getTime() % 60000);
		hoje.set(Calendar.DAY_OF_MONTH, 1);
		// First day of the current month at midnight; getDtRefAtual gives the same date.
		assertEquals(hoje.getTime(), DateUtils.getMesAnoAtualSemHora(1));
		assertEquals(hoje.getTime(), DateUtils.getDtRefAtual());
		assertEquals(String.valueOf(hoje.get(Calendar.YEAR)), DateUtils.formatarDataAtual("yyyy"));
		assertEquals(Integer.valueOf(hoje.get(Calendar.YEAR)), DateUtils.getAnoAtual());
		assertTrue(DateUtils.getHoraAtualFormatadaHMS().matches("\\d{2}:\\d{2}:\\d{2}"));
	}

	@Test
	public void deslocaDatas() throws Exception {
		// The 31st of a month late in the day, so shifts show both end-of-month clamping and
		// crossing midnight.
		Date data = d("31/01/2016 23:30:15.500");
		// January 31 plus one month clamps to February 29 in the leap year 2016.
		assertEquals("29/02/2016 23:30:15.500", f(DateUtils.adicionar(data, Calendar.MONTH, 1)));
		assertEquals("30/01/2016 23:30:15.500", f(DateUtils.subtrair(data, Calendar.DATE, 1)));
		assertEquals("31/01/2017 23:30:15.500", f(DateUtils.adicionarAno(data, 1)));
		assertEquals("29/02/2016 23:30:15.500", f(DateUtils.adicionarMes(data, 1)));
		// The ZerarHora variants also zero the time, milliseconds included.
		assertEquals("29/02/2016 00:00:00.000", f(DateUtils.adicionarMesZerarHora(data, 1)));
		assertEquals("01/02/2016 23:30:15.500", f(DateUtils.adicionarDia(data, 1)));
		assertEquals("01/02/2016 00:00:00.000", f(DateUtils.adicionarDiaZerarHora(data, 1)));
		// Two hours and thirty minutes both cross into February 1.
		assertEquals("01/02/2016 01:30:15.500", f(DateUtils.adicionarHora(data, 2)));
		assertEquals("01/02/2016 00:00:15.500", f(DateUtils.adicionarMinuto(data, 30)));
		assertEquals("31/01/2016 23:31:00.500", f(DateUtils.adicionarSegundos(data, 45)));
		assertEquals("31/01/2015 23:30:15.500", f(DateUtils.subtrairAno(data, 1)));
		assertEquals("31/12/2015 23:30:15.500", f(DateUtils.subtrairMes(data, 1)));
		// Subtracting a day from January 1 crosses into the previous year.
		assertEquals("31/12/2015 00:00:00.000", f(DateUtils.subtrairDia(d("01/01/2016"), 1)));
		assertEquals("31/01/2016 23:30:00.500", f(DateUtils.subtrairSegundos(data, 15)));
		// 01:00 minus two hours crosses back to 23:00 on December 31.
		assertEquals("31/12/2015 23:00:00.000", f(DateUtils.subtrairHora(d("01/01/2016 01"), 2)));
	}

	@Test
	public void zeraOuAjustaHora() throws Exception {
		Date data = d("17/05/2016 14:30:15.500");
		assertEquals("17/05/2016 00:00:00.000", f(DateUtils.zerarHora(data)));
		assertEquals("17/05/2016 00:00:00.000", f(DateUtils.getDataSemHora(data)));
		assertNull(DateUtils.zerarHora(null));
		// zerarDiaHora also goes back to the first of the month.
		assertEquals("01/05/2016 00:00:00.000", f(DateUtils.zerarDiaHora(data)));
		// The last second of the day with milliseconds set to 0, unlike setUltimaHora below.
		assertEquals("17/05/2016 23:59:59.000", f(DateUtils.setUltimaHoraSemMilis(data)));
		// 75 seconds overflows into 1 minute 15 seconds, moving the minute from 30 to 31.
		assertEquals("17/05/2016 14:31:15.500", f(DateUtils.setSegundo(data, 75)));
		assertEquals("17/05/2016 14:30:15.007", f(DateUtils.setMili(data, 7)));
		assertEquals("17/05/2016 14:30:00.000", f(DateUtils.zerarSegundo(data)));
		assertEquals("17/05/2016 14:30:15.000", f(DateUtils.zerarMilissegundo(data)));
		// Setting a time zeroes milliseconds; taking it from another date copies hour, minute and
		// second only, dropping .123, and a null source gives null.
		assertEquals("17/05/2016 10:20:30.000", f(DateUtils.setTime(data, 10, 20, 30)));
		assertEquals("17/05/2016 08:09:10.000", f(DateUtils.setTime(data, d("01/01/2000 08:09:10.123"))));
		assertNull(DateUtils.setTime(data, (Date) null));
		Calendar esperado = hoje();
		esperado.set(Calendar.HOUR_OF_DAY, 10);
		esperado.set(Calendar.MINUTE, 20);
		// Today's date at the given hour and minute.
		assertEquals(esperado.getTime(), DateUtils.retornarHoraMinuto(10, 20));
	}

	@Test
	public void ultimoMomentoDoDia() throws Exception {
		Date ultima = DateUtils.setUltimaHora(d("15/02/2016 10"));
		assertEquals("15/02/2016 23:59:59.999", f(ultima));
		// Milliseconds are 999, so the result falls after any instant within the day's last
		// second.
		assertTrue(ultima.after(d("15/02/2016 23:59:59.500")));
		assertEquals("15/02/2016 23:59:59.999", f(DateUtils.setUltimaHoraDia(d("15/02/2016"))));
		assertNull(DateUtils.setUltimaHora(null));
	}

	@Test
	public void ajustaDiaMesAno() throws Exception {
		// April has 30 days, so day 31 rolls into May 1.
		assertEquals("01/05/2016 00:00:00.000", f(DateUtils.setDiaDoMes(d("10/04/2016"), 31)));
		// Months count from 0: 11 is December.
		assertEquals("10/12/2016 00:00:00.000", f(DateUtils.setMesDoAno(d("10/04/2016"), 11)));
		// February 29 does not exist in 2015, so it rolls to March 1.
		assertEquals("01/03/2015 00:00:00.000", f(DateUtils.setAno(d("29/02/2016"), 2015)));
		assertEquals("30/12/2016 00:00:00.000", f(DateUtils.setDate(30, 11, 2016)));
		// Null parts keep the base date's values; milliseconds are zeroed either way, .500 → .000.
		assertEquals("05/01/2020 01:02:03.000", f(DateUtils.buildDate(d("10/04/2016 10:00:00.500"), 2020, 0, 5, 1, 2, 3)));
		assertEquals("10/04/2016 10:00:00.000", f(DateUtils.buildDate(d("10/04/2016 10:00:00.500"), null, null, null, null, null, null)));
		Calendar primeiro = hoje();
		primeiro.set(Calendar.DAY_OF_MONTH, 1);
		// Expected: the first day of the current month at midnight.
		assertEquals(primeiro.getTime(), DateUtils.getDataSemHoraDoUltimoDia(1));
		int diaHoje = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		// Asking for today's day of month stays in this month, so today counts as the next
		// occurrence; from the 2nd onward, day 1 falls in the next month.
		Date proxima = DateUtils.retornarProximoData(diaHoje);
		assertEquals(Integer.valueOf(diaHoje), DateUtils.getDiaMes(proxima));
		assertEquals(Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH)), DateUtils.getMes(proxima));
		if (diaHoje > 1) {
			primeiro.add(Calendar.MONTH, 1);
			assertEquals(DateUtils.formatarDataDMA(primeiro.getTime()), DateUtils.formatarDataDMA(DateUtils.retornarProximoData(1)));
		}
	}

	@Test
	public void copiaDiaMesAnoSemVirarOMes() throws Exception {
		// Day 31 would roll over if set while the month is still February or April, so the copy
		// must land intact on March 31 and January 31; the time of day is kept and a null date
		// gives null.
		assertEquals("31/03/2016 10:00:00.000", f(DateUtils.setDiaMesAnoFromDate(d("15/02/2016 10"), d("31/03/2016"))));
		assertEquals("31/01/2016 08:15:00.000", f(DateUtils.setDiaMesAnoFromDate(d("10/04/2016 08:15"), d("31/01/2016"))));
		assertNull(DateUtils.setDiaMesAnoFromDate(null, d("31/01/2016")));
	}

	@Test
	public void diferencaEntreDatas() throws Exception {
		// Mid-March minus early January is 2 whole months plus 5 days: the plain count gives 3,
		// the complete-month count 2; equal dates give 0 for both.
		assertEquals(3, DateUtils.calculaDiferencaEmMeses(d("15/03/2016"), d("10/01/2016")));
		assertEquals(2, DateUtils.calculaDiferencaEmMesesCompletos(d("15/03/2016"), d("10/01/2016")));
		assertEquals(0, DateUtils.calculaDiferencaEmMesesCompletos(d("01/01/2016"), d("01/01/2016")));
		assertEquals(0, DateUtils.calculaDiferencaEmMeses(d("01/01/2016"), d("01/01/2016")));
		// The first argument is the later date; seconds and minutes are truncated, 1.999 s → 1 and
		// 1 min 59 s → 1, while the millisecond count is exact.
		assertEquals(1, DateUtils.calculaDiferencaEmSegundos(d("01/01/2016 00:00:01.999"), d("01/01/2016")));
		assertEquals(1999, DateUtils.calculaDiferencaEmMiliSegundos(d("01/01/2016 00:00:01.999"), d("01/01/2016")));
		assertEquals(Integer.valueOf(1), DateUtils.calculaDiferencaEmMinutos(d("01/01/2016 00:01:59"), d("01/01/2016")));
		// A null date gives null.
		assertNull(DateUtils.calculaDiferencaEmMinutos(null, d("01/01/2016")));
		// One and a half days yields 2.
		assertEquals(Integer.valueOf(2), DateUtils.calculaDiferencaEmDias(d("02/01/2016 12"), d("01/01/2016")));
		// One year and about eleven months yields 1.
		assertEquals(Integer.valueOf(1), DateUtils.calculaDiferencaEmAnos(d("05/12/2017"), d("10/01/2016")));
		Calendar nascimento = hoje();
		nascimento.add(Calendar.YEAR, -20);
		// Born exactly 20 years ago today gives 20; a birth date one day later gives 19, that
		// birthday not having come yet.
		assertEquals(20, DateUtils.getIdade(nascimento.getTime()));
		nascimento.add(Calendar.DATE, 1);
		assertEquals(19, DateUtils.getIdade(nascimento.getTime()));
	}

	@Test
	public void mesesCompletosExatos() throws Exception {
		// The same day of month counts as a complete month: one, and twelve across a year.
		assertEquals(1, DateUtils.calculaDiferencaEmMesesCompletos(d("01/02/2016"), d("01/01/2016")));
		assertEquals(12, DateUtils.calculaDiferencaEmMesesCompletos(d("01/01/2017"), d("01/01/2016")));
	}

	@Test
	public void textoParaData() throws Exception {
		assertEquals("30/12/2016 00:00:00.000", f(DateUtils.retornarData("30/12/2016")));
		// Surrounding spaces are trimmed and one-digit day and month accepted.
		assertEquals("08/01/2012 00:00:00.000", f(DateUtils.retornarData(" 8/1/2012 ")));
		assertEquals("30/12/2016 00:00:00.000", f(DateUtils.retornarData("2016-12-30")));
		// Two-digit year 12 reads as 2012; compact yyyyMMdd, yyyyMM and MM/yyyy forms follow, the
		// last two landing on the first of the month.
		assertEquals("08/12/2012 00:00:00.000", f(DateUtils.retornarData("08/12/12")));
		assertEquals("30/12/2016 00:00:00.000", f(DateUtils.retornarData("20161230")));
		assertEquals("01/12/2016 00:00:00.000", f(DateUtils.retornarData("201612")));
		assertEquals("01/12/2016 00:00:00.000", f(DateUtils.retornarData("12/2016")));
		assertEquals("01/01/2016 00:00:00.000", f(DateUtils.retornarData("2016", "yyyy")));
		assertEquals("30/12/2016 00:00:00.000", f(DateUtils.retornarData("12-30-2016", "MM-dd-yyyy")));
		// Time-only text lands on 01/01/1970, and day/month text in that year.
		assertEquals("01/01/1970 10:15:30.000", f(DateUtils.retornarData("10:15:30")));
		assertEquals("01/01/1970 09:30:00.000", f(DateUtils.retornarData("09:30")));
		assertEquals("30/12/1970 00:00:00.000", f(DateUtils.retornarData("30/12")));
		assertEquals("30/12/2016 10:15:00.000", f(DateUtils.retornarData("30/12/2016 10:15")));
		assertEquals("30/12/2016 10:15:00.000", f(DateUtils.retornarData("30/12/2016T10:15:00")));
		assertEquals("30/12/2016 10:15:00.000", f(DateUtils.retornarData("2016-12-30T10:15:00")));
		assertEquals("30/12/2016 10:15:00.500", f(DateUtils.retornarData("2016-12-30 10:15:00.500")));
		// The fraction is read as a millisecond count, so ".5" gives 5 ms, not 500.
		assertEquals("30/12/2016 10:15:00.005", f(DateUtils.retornarData("2016-12-30 10:15:00.5")));
		// Years written as 00yy go through a two-digit window: 0015 → 2015 but 0045 → 1945.
		assertEquals("01/01/2015 00:00:00.000", f(DateUtils.retornarData("1/1/0015")));
		assertEquals("01/01/1945 00:00:00.000", f(DateUtils.retornarData("1/1/0045")));
		// Unrecognized text and null give null, while a recognized layout with an impossible day
		// such as 31/02 throws.
		assertNull(DateUtils.retornarData("texto"));
		assertNull(DateUtils.retornarData((String) null));
		try {
			DateUtils.retornarData("31/02/2016");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("Erro na conversao da data invalida"));
		}
		// Here the month counts from 1: 3 is March.
		assertEquals("01/03/2016 00:00:00.000", f(DateUtils.retornarData(3, 2016)));
		assertEquals("30/12/2016 00:00:00.000", f(DateUtils.retornarDataDMA("30/12/2016")));
		assertEquals("01/12/2016 00:00:00.000", f(DateUtils.retornarDataAAAA_BARRA_MM("2016/12")));
		assertEquals("01/01/2016 00:00:00.000", f(DateUtils.retornarDataMA("1/2016")));
		assertEquals("30/12/2016 10:15:30.000", f(DateUtils.retornarDataHora("30/12/2016 10:15:30")));
		assertEquals("30/12/2016 10:15:30.000", f(DateUtils.retornarDataHoraSql("2016-12-30 10:15:30")));
		assertEquals("30/12/2016 10:15:30.123", f(DateUtils.retornarDataHoraComMilisSql("2016-12-30 10:15:30.123")));
		assertEquals("01/01/1970 10:15:30.000", f(DateUtils.retornarHora("10:15:30")));
		assertEquals("01/01/1970 09:30:00.000", f(DateUtils.retornarHoraMinuto("09:30")));
		assertEquals("01/01/1970 10:15:30.000", f(DateUtils.retornarHoraMinutoSegundoSemPonto("101530")));
	}

	@Test
	public void dataParaTexto() throws Exception {
		Date data = d("30/12/2016 10:15:30.250");
		assertEquals("30/12/2016", DateUtils.formatarData(data, DateUtils.FORMATO_DATA_PADRAO));
		// A null date formats as an empty string.
		assertEquals("", DateUtils.formatarData(null, DateUtils.FORMATO_DATA_PADRAO));
		assertEquals("3012", DateUtils.formatarDataddMMsemBarra(data));
		assertEquals("2016-12-30", DateUtils.formatarDataYmdSql(data));
		assertEquals("30/12/2016", DateUtils.formatarDataDMA(data));
		assertEquals("30/12/2016 10:15", DateUtils.formatarDataDMA_HM(data));
		assertEquals("30/12/2016 10:15:30", DateUtils.formatarDataDMA_HMS(data));
		assertEquals("10:15", DateUtils.formatarHoraMin(data));
		assertEquals("10:15:30", DateUtils.formatarHoraMinSeg(data));
		assertEquals("101530", DateUtils.formatarHoraMinSegSemPonto(data));
		assertEquals("12/2016", DateUtils.formatarDataMA(data));
		assertEquals("12/16", DateUtils.formatarDataMMAA(data));
		assertEquals("201612", DateUtils.formatarDataAAAAMMsemBarra(data));
		assertEquals("2016", DateUtils.formatarDataAAAA(data));
		assertEquals("12", DateUtils.formatarDataMM(data));
		assertEquals("1216", DateUtils.formatarDataMMaasemBarra(data));
		assertEquals("122016", DateUtils.formatarDataMMaaaasemBarra(data));
		assertEquals("1612", DateUtils.formatarDataAAMMsemBarra(data));
		// Month and weekday names come out in Portuguese.
		assertEquals("30 de dezembro de 2016", DateUtils.formatarDataPorExtenso(data));
		assertEquals("20161230", DateUtils.formatarDataAAAAMMDDsemBarra(data));
		assertEquals("161230", DateUtils.formatarDataAAMMDDsemBarra(data));
		assertEquals("30122016", DateUtils.formatarDataDDMMYYYYsemBarra(data));
		assertEquals("101530", DateUtils.formatarDataHHMMSSsemPonto(data));
		assertEquals("20161230-101530", DateUtils.formatarDataHoraSemFormatacao(data));
		assertEquals("20161230101530", DateUtils.formatarDataHoraSemFormatacaoSemTraco(data));
		assertEquals("sexta-feira, 30 de dezembro de 2016", DateUtils.formatarData(data, DateUtils.FORMATO_DATA_COMPLETO_TEXTO));
	}

	@Test
	public void duracoesComoNumeros() throws Exception {
		assertEquals("01:02:05", DateUtils.obterHHMMSS(3725));
		// Hours are not wrapped at 24: 125 hours print as 125; the HHMM variant drops the seconds.
		assertEquals("125:00:00", DateUtils.obterHHMMSS(125 * 3600));
		assertEquals("01:02", DateUtils.obterHHMM(3725));
		// Seconds since midnight: 1×3600 + 2×60 + 5 = 3725.
		assertEquals(Integer.valueOf(3725), DateUtils.toSecond(d("30/12/2016 01:02:05")));
		assertEquals(Integer.valueOf(90), DateUtils.getQtMinutoPorNmHora("01:30"));
		// A leading minus negates the whole value, -(60 + 30) = -90, and is kept when the hour is
		// zero.
		assertEquals(Integer.valueOf(-90), DateUtils.getQtMinutoPorNmHora("-01:30"));
		assertEquals(Integer.valueOf(-30), DateUtils.getQtMinutoPorNmHora("-00:30"));
	}

	@Test
	public void camposDaData() throws Exception {
		Date data = d("30/12/2016 10:15:30");
		assertEquals(Integer.valueOf(2016), DateUtils.getElementoData(data, Calendar.YEAR));
		assertNull(DateUtils.getElementoData(null, Calendar.YEAR));
		// December 30 is day 365 in the leap year 2016.
		assertEquals(Integer.valueOf(365), DateUtils.getDiaAno(data));
		assertEquals(Integer.valueOf(30), DateUtils.getDiaMes(data));
		// getMes counts from 0 (11) while getMesReal counts from 1 (12).
		assertEquals(Integer.valueOf(11), DateUtils.getMes(data));
		assertEquals(Integer.valueOf(12), DateUtils.getMesReal(data));
		assertEquals(Integer.valueOf(2016), DateUtils.getAno(data));
		assertEquals(Integer.valueOf(10), DateUtils.getHora(data));
		assertEquals(Integer.valueOf(15), DateUtils.getMinuto(data));
		assertEquals(Integer.valueOf(30), DateUtils.getSegundo(data));
		assertEquals(data.getTime(), DateUtils.getLongDate(data));
		assertEquals(Calendar.FRIDAY, DateUtils.getDiaSemana(data));
		// From a date the quarter follows its month, December → 4; the int overload takes months
		// from 1: April → 2, March → 1.
		assertEquals(4, DateUtils.getNrTrimestre(data));
		assertEquals(2, DateUtils.getNrTrimestre(4));
		assertEquals(1, DateUtils.getNrTrimestre(3));
	}

	@Test
	public void diasDaSemana() throws Exception {
		assertEquals("sexta-feira", DateUtils.retornarDescricaoDiaSemana(d("30/12/2016")));
		assertEquals("sexta-feira", DateUtils.getNmDiaSemana(d("30/12/2016")));
		assertEquals("sex", DateUtils.getNmDiaSemanaReduzido(d("30/12/2016")));
		// February 29 is a last day only in a leap year, so February 28, 2016 is not.
		assertTrue(DateUtils.isUltimoDiaMes(d("29/02/2016")));
		assertFalse(DateUtils.isUltimoDiaMes(d("28/02/2016")));
		assertTrue(DateUtils.isSabado(d("31/12/2016")));
		assertTrue(DateUtils.isDomingo(d("01/01/2017")));
		assertTrue(DateUtils.isFimDeSemana(d("01/01/2017")));
		assertFalse(DateUtils.isFimDeSemana(d("30/12/2016")));
	}

	@Test
	public void menorOuMaiorData() throws Exception {
		Date a = d("01/01/2016");
		Date b = d("02/01/2016");
		// Null arguments are skipped and the same instance is returned; no non-null date gives
		// null.
		assertSame(a, DateUtils.retornaMenorData(null, b, a));
		assertNull(DateUtils.retornaMenorData());
		assertSame(a, DateUtils.getMenorData(b, null, a));
		assertSame(b, DateUtils.getMaiorData(a, b, null));
		assertNull(DateUtils.getMaiorData((Date) null));
	}

	@Test
	public void formatadoresDoFormat() throws Exception {
		DateUtils.Format formato = new DateUtils.Format();
		Date data = d("30/12/2016 10:15");
		// A null date formats as "".
		assertEquals("10:15", formato.toStringDataEmHora(data));
		assertEquals("", formato.toStringDataEmHora(null));
		assertEquals("sexta-feira 30/12/2016", formato.toStringDataSemana(data));
		assertEquals("30/12/2016 10:15", formato.toStringDataCompleta(data));
		assertEquals("30/12/2016", formato.toStringDataDMA(data));
		assertEquals("30/12/16", formato.shortDateFormat(data));
		assertEquals("2016-12-30 10:15", formato.databaseDateFormat(data));
		assertEquals("12/16", DateUtils.Format.dataCartaoFormat(data));
		assertEquals("10:15", DateUtils.Format.toStringEmHora(data));
		// These instance parsers are lenient: 25:00 rolls to 01:00 the next day and 31/02 to March
		// 2, unlike retornarData above.
		assertEquals("02/01/1970 01:00:00.000", f(formato.toDateEmHora("25:00")));
		assertEquals("02/03/2016 00:00:00.000", f(formato.toDateEmDMA("31/02/2016")));
		assertEquals("30/12/2016 00:00:00.000", f(formato.toDateCurta("30/12/16")));
		assertEquals("30/12/2016 10:15:00.000", f(formato.toDateCompleta("30/12/2016 10:15")));
		// The weekday prefix is accepted when parsing.
		assertEquals("30/12/2016 00:00:00.000", f(formato.toDateSemana("sexta-feira 30/12/2016")));
		assertEquals("30/12/2016 10:15:00.000", f(formato.toDateBase("2016-12-30 10:15")));
		assertEquals("01/12/2016 00:00:00.000", f(DateUtils.Format.toDateCartao("12/16")));
		// Empty text gives null.
		assertNull(formato.toDateBase(""));
		// Converts dd/MM/yyyy HH:mm text to yyyy-MM-dd HH:mm, text that does not parse gives "",
		// and toStringCompleta converts back.
		assertEquals("2016-12-30 10:15", formato.converteData("30/12/2016 10:15"));
		assertEquals("", formato.converteData("x"));
		assertEquals("30/12/2016 10:15", formato.toStringCompleta("2016-12-30 10:15"));
	}

	@Test
	public void formatadoresEstaticosEntreThreads() throws Exception {
		// Synchronized because four threads add to it at once.
		final List<String> erros = Collections.synchronizedList(new ArrayList<String>());
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			final int mes = t + 1;
			// Each thread round-trips 2000 texts through the static card-date parser and
			// formatter, the month fixed per thread and the year cycling 00 to 99; thread 3 with i
			// = 7 gives "03/07". Any text that does not come back the same, or any exception, is
			// recorded; SimpleDateFormat is not thread-safe, so a shared instance would typically
			// show here that way.
			threads[t] = new Thread(() -> {
				for (int i = 0; i < 2000; i++) {
					String texto = String.format("%02d/%02d", mes, i % 100);
					try {
						if (!texto.equals(DateUtils.Format.dataCartaoFormat(DateUtils.Format.toDateCartao(texto)))) {
							erros.add(texto);
						}
					} catch (Exception e) {
						erros.add(e.toString());
					}
				}
			});
			threads[t].start();
		}
		for (Thread thread : threads) {
			// Joining every thread before the check ensures all errors are recorded; their list
			// becomes the failure message.
			thread.join();
		}
		assertTrue(erros.toString(), erros.isEmpty());
	}

	@Test
	public void constantes() throws Exception {
		// The earliest accepted date, 01/01/1753 at midnight.
		assertEquals("01/01/1753 00:00:00.000", f(DateUtils.MENOR_DATA_ACEITA_SISTEMA));
		// Each visible mask has the same length as its pattern.
		assertEquals(DateUtils.FORMATO_DATA_PADRAO.length(), DateUtils.MASCARA_DATA_DMA_VISIVEL.length());
		assertEquals(DateUtils.FORMATO_DATA_REF_PADRAO.length(), DateUtils.MASCARA_DATA_MA_VISIVEL.length());
		assertEquals(DateUtils.FORMATO_DATA_DM.length(), DateUtils.MASCARA_DATA_DM_VISIVEL.length());
		assertEquals(DateUtils.FORMATO_HORA_PADRAO.length(), DateUtils.MASCARA_HORA_HMS_VISIVEL.length());
		assertEquals("30/12/2016 10:15", DateUtils.formatarData(d("30/12/2016 10:15"), DateUtils.FORMATO_DATA_HORA_SEM_SEG));
	}

	@Test
	public void mascaraHoraMinuto() {
		// Underscores around a colon, the same length as the HH:mm pattern.
		assertEquals("__:__", DateUtils.MASCARA_HORA_HM_VISIVEL);
		assertEquals(DateUtils.FORMATO_HORA_MINUTO.length(), DateUtils.MASCARA_HORA_HM_VISIVEL.length());
	}
}
