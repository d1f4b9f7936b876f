/*
 * Converts, formats, shifts and compares java.util.Date values through Calendar and
 * SimpleDateFormat, always in the JVM default time zone and locale, and also holds lookup tables
 * for month names, month lengths and days 1 to 31. Nearly every helper builds a fresh Calendar
 * from the given Date, reads or changes some fields and returns a new Date, so the Date passed in
 * is not modified. String input goes through retornarData, which picks a pattern from the text's
 * length and separators, and then through parseData, which parses strictly and widens years below
 * 100. Static blocks run in source order: the first fills MENOR_DATA_ACEITA_SISTEMA, the second
 * fills the lookup maps after they are created. The nested Format class keeps its own formatter
 * objects for a fixed set of display and storage patterns.
 */
package com.lorsavan.javase.date;

import com.lorsavan.javase.cast.CastUtils;
import com.lorsavan.javase.comparator.ComparatorUtils;
import com.lorsavan.javase.string.StringUtils;
import com.lorsavan.javase.string.TextUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Classe com operações utilitárias sobre datas. <br />
 * 
 */
@SuppressWarnings("deprecation")
public class DateUtils {

    /**
     * Exceção a ser usada quando a data é menor que a menor data permitida
     * no sistema.
     */
    public static final String EXCECAO_ALERTA_MENOR_DATA_ACEITA_SISTEMA = "alerta.data.menordataaceitasistema";

    /**
     * Menor data aceita pelo sistema (01/01/1753); fica null se a conversão falhar.
     */
    public static Date MENOR_DATA_ACEITA_SISTEMA;

    /**
     * Mascara para dia e mes.
     */
    public static final String MASCARA_DATA_DM_VISIVEL = "__/__";
    /**
     * Mascara para dia, mes e ano.
     */
    public static final String MASCARA_DATA_DMA_VISIVEL = "__/__/____";
    /**
     * Mascara para mes e ano.
     */
    public static final String MASCARA_DATA_MA_VISIVEL = "__/____";
    /**
     * Mascara para hora, min e segundo.
     */
    public static final String MASCARA_HORA_HMS_VISIVEL = "__:__:__";

    /**
     * Mascara para hora e minuto.
     */
    public static final String MASCARA_HORA_HM_VISIVEL = "__:__";
    /**
     * Formato da data. Ex: 30/12/2016 pode ser utilizado em qualquer tag onde se precisa definir o formato de uma
     * data.
     */

    public static final String FORMATO_DATA_PADRAO_EXT = "d/m/Y";
    /**
     * Formato da data. Ex: 30/12/2016 pode ser utilizado em qualquer tag onde se precisa definir o formato de uma
     * data.
     */

    public static final String FORMATO_DATA_PADRAO = "dd/MM/yyyy";
    /**
     * Formato da data. Ex: 12/30/2016 pode ser utilizado em qualquer tag onde se precisa definir o formato de uma
     * data.
     */

    public static final String FORMATO_DATA_MM_DD_YYYY = "MM/dd/yyyy";
    /**
     * Formato da data referência. Ex:12/2016 pode ser utilizado em
     * qualquer tag onde se precisa definir o formato de uma data referência.
     */

    public static final String FORMATO_DATA_REF_PADRAO = "MM/yyyy";
    /**
     * Formato da data referência.Ex:2016/12 pode ser utilizado em
     * qualquer tag onde se precisa definir o formato de uma data referência.
     */

    public static final String FORMATO_DATA_REF_PADRAO_INVERTIDO = "yyyy/MM";
    /**
     * Formato da data referência. Ex:12/2016 pode ser utilizado em
     * qualquer tag onde se precisa definir o formato de uma data referência.
     */
    public static final String FORMATO_DATA_REF_PADRAO_EXT = "m/Y";
    
    /**
     * Formato da data. Ex: 30/12 pode ser utilizado em qualquer tag onde se precisa definir o formato de uma
     * data.
     */

    public static final String FORMATO_DATA_DM = "dd/MM";
   /**
    * Formato da data. Ex: 30/12 pode ser utilizado em qualquer tag onde se precisa definir o formato de uma
    * data.
    */ 
    public static final String FORMATO_DATA_DM_EXT = "d/m";


    /**
     * Default pattern retornarData uses for eight-character text with a slash that is not at index
     * 1, such as "08/12/12".
     */
    public static final String FORMATO_DATA_PADRAO_AA = "dd/MM/yy";
    /**
     * Formato do ano.
     */

    public static final String FORMATO_DATA_YYYY = "yyyy";
    /**
     * Formato do mes.
     */
    public static final String FORMATO_DATA_MM = "MM";
    /**
     * Formato da data sem barra aaaammdd.
     */
    public static final String FORMATO_DATA_AAAAMMDD = "yyyyMMdd";

    public static final String FORMATO_DATA_AAMMDD = "yyMMdd";

    public static final String FORMATO_DATA_DDMMYYYY = "ddMMyyyy";

    public static final String FORMATO_DATA_DDMMYY = "ddMMyy";


    /**
     * Default for ten-character dashed input in retornarData, e.g. "2016-12-30", and the output
     * pattern of formatarDataYmdSql.
     */
    public static final String FORMATO_DATA_AAAAMMDD_SQL = "yyyy-MM-dd";


    public static final String FORMATO_DATA_AAMM = "yyMM";


    public static final String FORMATO_DATA_MMAA = "MMyy";


    public static final String FORMATO_DATA_DDMM = "ddMM";


    public static final String FORMATO_DATA_MMAAAA = "MMyyyy";

    /**
     * Default in retornarData for six-character text with no slash or colon, so "201612" parses as
     * 01/12/2016.
     */
    public static final String FORMATO_DATA_AAAAMM = "yyyyMM";

    public static final String FORMATO_HORA_SEM_FORMATACAO = "HHmmss";

    /**
     * Used by retornarHora, which retornarData calls for eight-character text with a colon, such
     * as "10:15:30".
     */
    public static final String FORMATO_HORA_PADRAO = "HH:mm:ss";

    public static final String FORMATO_HORA_PADRAO_EXT = "H:i:s";

    public static final String FORMATO_HORA_HM_EXT = "H:i";

    /**
     * Used by retornarData for five-character text containing a colon, such as "09:30"; only the
     * time fields are set, so the date part is 1 January 1970.
     */
    public static final String FORMATO_HORA_MINUTO = "HH:mm";

    public static final String FORMATO_HORA_MINUTO_EXT = "H:i";

    public static final String FORMATO_HORA_MINUTO_SEGUNDO_SEM_PONTO = "HHmmss";

    /**
     * getDataAtualDmaHm formats the current moment with this pattern and parses it back, which
     * drops the seconds and milliseconds.
     */
    public static final String FORMATO_DATA_HORA_SEM_SEG = "dd/MM/yyyy HH:mm";

    public static final String FORMATO_HORA_COM_MILIS_PADRAO = "HH:mm:ss.SSS";

    /**
     * Pattern of retornarDataHora; retornarData reaches it for 16-character text after appending
     * ":00", and for 19-character text containing a slash.
     */
    public static final String FORMATO_DATA_HORA_PADRAO = "dd/MM/yyyy HH:mm:ss";
    
    public static final String FORMATO_DATA_HORA_PADRAO_EXT = "d/m/Y H:i:s";
    
    public static final String FORMATO_DATA_HORA_DMA_HM_EXT = "d/m/Y H:i";

    public static final String FORMATO_DATA_HORA_COM_MILIS_PADRAO = "dd/MM/yyyy HH:mm:ss.SSS";

    /**
     * Used for 21- and 23-character dashed input in retornarData. With SSS the digits after the
     * dot are read as a count of milliseconds, so ".5" is 5 ms, not 500.
     */
    public static final String FORMATO_DATA_HORA_COM_MILIS_SQL = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * Reached for 19-character dashed text once its first "T" is replaced by a space, e.g.
     * "2016-12-30T10:15:00".
     */
    public static final String FORMATO_DATA_HORA_SQL = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMATO_DATA_HORA_SEM_FORMATACAO = "yyyyMMdd-HHmmss";

    public static final String FORMATO_DATA_HORA_SEM_FORMATACAO_SEM_TRACO = "yyyyMMddHHmmss";

    /**
     * The quoted parts are literal text. When formatarData is given this pattern, the weekday and
     * month names come from the default locale.
     */
    public static final String FORMATO_DATA_COMPLETO_TEXTO = "EEEE', 'dd' de 'MMMM' de 'yyyy";

    /**
     * Output pattern of formatarDataPorExtenso, e.g. "30 de dezembro de 2016" when the default
     * locale is Portuguese.
     */
    public static final String FORMATO_DATA_COMPLETO_EXTENSO = "dd' de 'MMMM' de 'yyyy";


    static {
        // This block runs before the lookup maps below are created, because static initializers
        // run in source order. It only relies on retornarData and parseData, which use none of
        // those maps. "01/01/1753" is ten characters with slashes, so it is parsed strictly as
        // dd/MM/yyyy.
        try {
            DateUtils.MENOR_DATA_ACEITA_SISTEMA = DateUtils.retornarData("01/01/1753");
        } catch (Exception e) {
            // A parse failure is only printed. MENOR_DATA_ACEITA_SISTEMA then stays null, and
            // loading the class still succeeds.
            e.printStackTrace();
        }
    }
    /**
     * Mapa com dados sobre o último dia do Mês.
     */
    private static final Map<Integer, Integer> ULTIMO_DIA_MES = new HashMap<>();
    
    /**
     * Mapa com o nome dos meses.
     */
    private static final Map<Integer, String> NM_MES_BRASIL = new TransferMap<Integer, String>();
    
    /**
     * Mapa com number dos meses.
     */
    private static final Map<String, Integer> NM_MESES_BRASIL = new TransferMap<String, Integer>();
    
    /**
     * Dias de 1 a 31
     */
    private static final TransferMap<Byte, Byte> NR_DIAS_DADOS = new TransferMap<Byte, Byte>(31);  


    
    static {
        //popula os mapas auxiliares.
        defineUltimoDiaMes();
        // Each filler writes a different map, so their order among themselves does not matter.
        // They must run here, after the map fields above have been assigned.
        defineNmMesBrasil();
        defineMesesBrasil();
        defineNrDiasDados();
    }
    
    /**
     * Método para popular os dias de 1 a 31.
     */
    private static void defineNrDiasDados(){
        // The counter is a boxed Byte, so each nrDia++ unboxes, increments and reboxes. The loop
        // stops after 31, so keys and values are the same numbers, 1 through 31.
        for(
                Byte nrDia = 1; nrDia <= 31; nrDia++){
            NR_DIAS_DADOS.put(
                    nrDia, nrDia);
        }
    
    }
    
    /**
     * Método para definir o nome dos meses no br.
     */
    private static void defineNmMesBrasil(){
        // Keys follow Calendar.MONTH numbering, 0 for January to 11 for December. A value from
        // getMes can be looked up directly, while a 1-based month must be reduced by one first.
        NM_MES_BRASIL.put(0, "Janeiro");        
        NM_MES_BRASIL.put(1, "Fevereiro");
        NM_MES_BRASIL.put(2, "Marco");
        NM_MES_BRASIL.put(3, "Abril");
        NM_MES_BRASIL.put(4, "Maio");
        NM_MES_BRASIL.put(5, "Junho");
        NM_MES_BRASIL.put(6, "Julho");
        NM_MES_BRASIL.put(7, "Agosto");
        NM_MES_BRASIL.put(8, "Setembro");
        NM_MES_BRASIL.put(9, "Outubro");
        NM_MES_BRASIL.put(10, "Novembro");
        NM_MES_BRASIL.put(11, "Dezembro");
    }    
    
    /**
     * Método para definir o number dos meses. Janeiro = 0
     */
    private static void defineMesesBrasil(){
        // Mirror of NM_MES_BRASIL with key and value swapped. A name must be spelled exactly as in
        // defineNmMesBrasil, including "Marco", to map back to the same number.
        NM_MESES_BRASIL.put("Janeiro", 0);        
        NM_MESES_BRASIL.put("Fevereiro", 1);
        NM_MESES_BRASIL.put("Marco", 2);
        NM_MESES_BRASIL.put("Abril", 3);
        NM_MESES_BRASIL.put("Maio", 4);
        NM_MESES_BRASIL.put("Junho", 5);
        NM_MESES_BRASIL.put("Julho", 6);
        NM_MESES_BRASIL.put("Agosto", 7);
        NM_MESES_BRASIL.put("Setembro", 8);
        NM_MESES_BRASIL.put("Outubro", 9);
        NM_MESES_BRASIL.put("Novembro", 10);
        NM_MESES_BRASIL.put("Dezembro", 11);
    }    
    
    
    /**
     * Método para definir o último dia do mês.
     */
    private static void defineUltimoDiaMes(){
        // Also keyed 0 to 11. February is stored as 28 for every year, so lookups by month number
        // ignore leap years. getUltimoDiaMesBrasil(Date) instead derives the real length through
        // Calendar.
        ULTIMO_DIA_MES.put(0, 31);        
        ULTIMO_DIA_MES.put(1, 28);
        ULTIMO_DIA_MES.put(2, 31);
        ULTIMO_DIA_MES.put(3, 30);
        ULTIMO_DIA_MES.put(4, 31);
        ULTIMO_DIA_MES.put(5, 30);
        ULTIMO_DIA_MES.put(6, 31);
        ULTIMO_DIA_MES.put(7, 31);
        ULTIMO_DIA_MES.put(8, 30);
        ULTIMO_DIA_MES.put(9, 31);
        ULTIMO_DIA_MES.put(10, 30);
        ULTIMO_DIA_MES.put(11, 31);
    }
    
    
    /**
     * Método para obter o último dia do mes brasileiro.    
     * @param mes mes (1-12).
     * @return o último dia do mes.
     */
    public static Integer getUltimoDiaMesBrasil(Number mes){
        // Shifts the 1-based month to the 0-based key: mes 2 reads key 1 and returns 28. A month
        // outside 1 to 12 has no key, so HashMap.get returns null. A null mes throws
        // NullPointerException on intValue.
        return ULTIMO_DIA_MES.get(mes.intValue() - 1);
    }
    
    /**
     * Método para recuperar o último dia do mês.
     * @param dtMesAno date.
     * @return o último dia do mês.
     */
    public static Integer getUltimoDiaMesBrasil(Date dtMesAno){
        // Takes the day number of the computed last date, so any day in February 2016 yields 29.
        return getDiaMes(setUltimoDiaMesBrasil(dtMesAno));
    } 
    
    /**
     * Método para setar o último dia do mês.
     * @return date com o último dia do mês.
     */
    public static Date setUltimoDiaMesBrasil(Date dtMesAno){
        // Moving to day 1 first stops the month step from clamping. From 31/01/2016, adding a
        // month directly would give 29/02/2016, and stepping back a day would give 28/02 instead
        // of 31/01.
        dtMesAno = setDiaDoMes(dtMesAno, 1);
        dtMesAno = adicionarMes(dtMesAno, 1);
        // Stepping back one day from the first of the next month lands on the last day of the
        // original month. For example, 15/02/2016 becomes 01/02, then 01/03, then 29/02/2016, with
        // the original time of day kept.
        dtMesAno = adicionarDia(dtMesAno, -1);
        
        return dtMesAno;        
    }
    
    /**
     * Método para recuperar a data do último dia do mês.
     * @param dtMesAno date.
     * @return o último dia do mês.
     */
    public static Date getDataUltimoDiaMesBrasil(Date dtMesAno){
        // Keeps the time of day of dtMesAno. The day passed in always lies within the month, so
        // setDiaDoMes never takes its overflow path here.
        return setDiaDoMes(dtMesAno, getUltimoDiaMesBrasil(dtMesAno));
    }
    
    /**
     * Método para setar a última hora do dia.
     * @param dt data.
     * @return data com a última hora do dia.
     */
    public static Date setUltimaHoraDia(Date dt){
        // Delegates fully: null gives null, and the millisecond field ends as setUltimaHora leaves
        // it.
        return setUltimaHora(dt);
    }
    
    /**
     * Método para obter o último dia do mes.    
     * @param mes mes (0-11).
     * @return o último dia do mes.
     */
    public static Integer getUltimoDiaMes(Number mes){
        // Unlike the Brasil variant, mes is used as the 0-based key unchanged, after conversion by
        // CastUtils.toInteger.
        return ULTIMO_DIA_MES.get(CastUtils.toInteger(mes));
    }
    
    /**
     * Método para recuperar o nome do mes em Português.
     * @param nrMes number do mes.
     */
    public static String getNmMesBrasil(Integer nrMes){
        // Expects the 0-based Calendar month, so getNmMesBrasil(getMes(d)) names the month of d.
        return NM_MES_BRASIL.get(nrMes);
    }
    
    /**
     * Método para recuperar map com key-value do nome e number dos meses.
     * @return map.
     */
    public static Map<String, Integer> getNmMesesBrasil(){
        // Returns the shared static map itself, so any change a caller makes is seen by every
        // later caller.
        return NM_MESES_BRASIL;
    }
    
    /**
     * Método para obter number dos dias dados.
     * @return map.
     */
    public static TransferMap<Byte, Byte> getNrDiasDados(){
        // Like getNmMesesBrasil, this returns the static TransferMap instance, not a separate map.
        return NR_DIAS_DADOS;
    }

    /**
     * Adiciona uma quantidade de dia/mes/ano a uma data.
     * 
     * @param dataInicial Data inicial para servir de base para o cálculo.
     * @param campo Tipo da quantidade que será adicionada. Ex.: Calendar.DATE; Calendar.MONTH;
     * @param dias Valor que será adicionado.
     * @return A data com o valor somado conforme os parâmetros passados.
     */
    public static Date adicionar(Date dataInicial, int campo, int dias) {
        // Calendar.add carries overflow into larger fields and clamps the day when a month or year
        // change makes it invalid. For example, 31/01/2016 plus one MONTH gives 29/02/2016.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dataInicial);
        calendar.add(campo, dias);
        return calendar.getTime();
    }

    /**
     * Subtrai uma quantidade de dia/mes/ano a uma data.
     * 
     * @param dataInicial Data inicial para servir de base para o cálculo.
     * @param campo Tipo da quantidade que será subtraída. Ex.: Calendar.DATE; Calendar.MONTH;
     * @param valor Valor que será subtraído.
     * @return A data com o valor subtraído conforme os parâmetros passados.
     */
    public static Date subtrair(Date dataInicial, Integer campo, Integer valor) {
        // Negating the amount lets adicionar do the work. A null campo or valor throws
        // NullPointerException on unboxing.
        return DateUtils.adicionar(dataInicial, campo, valor * -1);
    }

    /**
     * Método para formatar a data atual.
     * @param formato Formato a ser utilizado.
     * @return String com data atual formatada.
     */
    public static String formatarDataAtual(String formato) {
        // getDataAtual clears the milliseconds, which shows only in patterns that contain S.
        return formatarData(getDataAtual(), formato);
    }
    public static Date getDataSemHora(Date data) {
    	// Same result as zerarHora: null gives null, otherwise midnight of the same calendar day.
    	return zerarHora(data);
    }

    /**
     * Método para formatar data como ddMM.
     * @param data Data a ser formatada.
     * @return String com data formatada.
     */
    public static String formatarDataddMMsemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_DDMM);
    }

    /**
     * Método para formatar a data como yyyy-MM-dd.
     * 
     * @param data Data a ser formatada.
     * @return String com data formatada.
     */
    public static String formatarDataYmdSql(Date data) {
        return formatarData(data, FORMATO_DATA_AAAAMMDD_SQL);
    }

    /**
     * Método para obter data atual sem hora.
     * 
     * @return data atual sem hora.
     */
    public static Date getDataAtualSemHora() {
        return zerarHora(getDataAtual());
    }

    /**
     * Método para obter data atual dd/mm/aaaa hora:mins.
     * 
     * @return Date.
     */
    public static Date getDataAtualDmaHm() {
        try {
            // The round trip drops seconds and milliseconds. The formatted text is 16 characters,
            // so retornarData appends ":00" and parses it as dd/MM/yyyy HH:mm:ss. Checked parse
            // errors are rethrown unchecked.
            return retornarData(formatarData(new Date(), DateUtils.FORMATO_DATA_HORA_SEM_SEG));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Método para obter a data atual com o mes e ano setado com o dia informado sem o time.
     * 
     * @param dia Dia do mes a ser setado.
     * @return data com mes/ano atual setado com dia informado.
     */
    public static Date getMesAnoAtualSemHora(int dia) {
        // A day beyond the length of the current month follows setDiaDoMes and becomes the 1st of
        // the next month.
        return setDiaDoMes(zerarHora(DateUtils.getDataAtual()), dia);
    }

    /**
     * Método para retornar data atual sem milisegundos.
     * 
     * @return Date.
     */
    public static Date getDataAtual() {
        // Seconds are kept; only the milliseconds are cleared.
        return setMili(new Date(), 0);
    }

    /**
     * Adiciona uma quantidade de anos a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param ano Quantidade de anos que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados.
     */
    public static Date adicionarAno(Date data, int ano) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        calendar.add(Calendar.YEAR, ano);
        return calendar.getTime();
    }

    /**
     * Adiciona uma quantidades de meses a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param mes Quantidade de meses que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados.
     */
    public static Date adicionarMes(Date data, int mes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // Same clamping as adicionar: 31/03/2016 minus one month gives 29/02/2016.
        calendar.add(Calendar.MONTH, mes);
        return calendar.getTime();
    }

    /**
     * Adiciona uma quantidade de meses a uma data e retorna a data com às horas zeradas.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param mes Quantidade de meses que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados com hora zerada.
     */
    public static Date adicionarMesZerarHora(Date data, int mes) {
        data = adicionarMes(data, mes);
        // The month is added first and the time cleared afterwards, so the clamping rule above
        // still applies to the day.
        return zerarHora(data);
    }

    /**
     * Adiciona uma quantidade de dias a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param dias Quantidade de dias que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados.
     */
    public static Date adicionarDia(Date data, int dias) {
        return adicionar(data, Calendar.DATE, dias);
    }

    /**
     * Adiciona uma quantidade de dias a uma data e retorna a data com as horas zeradas.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param dias Quantidade de dias que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados com hora zerada.
     */
    public static Date adicionarDiaZerarHora(Date data, int dias) {
        Date retorno = adicionar(data, Calendar.DATE, dias);
        return zerarHora(retorno);
    }

    /**
     * Adiciona uma quantidade de horas a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param horas Quantidade de horas que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados.
     */
    public static Date adicionarHora(Date data, int horas) {
        // Calendar.HOUR is the 12-hour field, but add still moves the instant by whole hours and
        // carries into the day, so 23:00 plus 2 gives 01:00 the next day.
        return adicionar(data, Calendar.HOUR, horas);
    }

    /**
     * Adiciona uma quantidade de minutos a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param minutos Quantidade de minutos que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados.
     */
    public static Date adicionarMinuto(Date data, int minutos) {
        return adicionar(data, Calendar.MINUTE, minutos);
    }

    /**
     * Adiciona uma quantidade de segundos a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param segundos Quantidade de segundos que será adicionada.
     * @return A data com o valor somado conforme os parâmetros passados.
     */
    public static Date adicionarSegundos(Date data, int segundos) {
        return adicionar(data, Calendar.SECOND, segundos);
    }

    /**
     * Subtrai uma quantidade de anos a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param anos Quantidade de anos que será subtraída.
     * @return A data com o valor subtraído conforme os parâmetros passados.
     */
    public static Date subtrairAno(Date data, Integer anos) {
        return DateUtils.subtrair(data, Calendar.YEAR, anos);
    }

    /**
     * Subtrai uma quantidade de meses a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param valor Quantidade de meses que será subtraída.
     * @return A data com o valor subtraído conforme os parâmetros passados.
     */
    public static Date subtrairMes(Date data, Integer valor) {
        return DateUtils.subtrair(data, Calendar.MONTH, valor);
    }

    /**
     * Subtrai uma quantidade de dias a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param dia Quantidade de dias que será subtraída.
     * @return A data com o valor subtraído conforme os parâmetros passados.
     */
    public static Date subtrairDia(Date data, Integer dia) {
        // As an add field, DAY_OF_YEAR moves whole days across year boundaries like DATE does, so
        // 01/01/2016 minus 1 gives 31/12/2015.
        return subtrair(data, Calendar.DAY_OF_YEAR, dia);
    }

    /**
     * Subtrai uma quantidade de segundos a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param segundos Quantidade de segundos que será subtraída.
     * @return A data com o valor subtraído conforme os parâmetros passados.
     */
    public static Date subtrairSegundos(Date data, Integer segundos) {
        return subtrair(data, Calendar.SECOND, segundos);
    }

    /**
     * Subtrai uma quantidade de horas a uma data.
     * 
     * @param data Data inicial para servir de base para o cálculo.
     * @param hora Quantidade de horas que será subtraída.
     * @return A data com o valor subtraído conforme os parâmetros passados.
     */

    public static Date subtrairHora(Date data, Integer hora) {
        // HOUR_OF_DAY carries into the date the same way, so 01:00 minus 2 gives 23:00 the
        // previous day.
        return subtrair(data, Calendar.HOUR_OF_DAY, hora);
    }

    /**
     * Método para zerar as horas de uma data.
     * 
     * @param data Data de referência.
     * @return Data com as horas zeradas.
     */
    public static Date zerarHora(Date data) {
        // Null gives null here and in the other setters that check for it, so chains such as
        // setMili(setSegundo(d, 0), 0) pass null straight through.
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // Clearing the 24-hour field and the three smaller fields gives the first instant of that
        // calendar day in the default time zone, even for afternoon inputs.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Método para definir o dia 1 e zerar hora de uma date.
     * 
     * @param data date.
     * @return date com day 1 e hora zerada.
     */
    public static Date zerarDiaHora(Date data) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // Setting day 1 before zerarHora turns 17/05/2016 14:30 into 01/05/2016 00:00:00.000.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return zerarHora(calendar.getTime());
    }

    /**
     * Método para setar a última hora do dia com os milisegundos zerados.
     * 
     * @param data Data de referência.
     * @return A data na última hora do dia com os milisegundos zerados.
     */
    public static Date setUltimaHoraSemMilis(Date data) {
        if (data == null) {
            return null;
        }
        Date retorno = setUltimaHora(data);
        // setUltimaHora sets 23:59:59.999; this overwrites the millisecond with 0, giving exactly
        // 23:59:59.000.
        return setMili(retorno, 0);
    }

    /**
     * Método para setar última hora mas não zera o milisegundo.
     * 
     * @param data DAta
     * @return Date.
     */
    public static Date setUltimaHora(Date data) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The millisecond field ends at 999, the last moment of the day. Callers that need a
        // whole second use setUltimaHoraSemMilis.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * Método para setar o segundo desejado em uma data.
     * 
     * @param data Data de referência.
     * @param segundo Segundo a ser settado.
     * @return A data com o segundo setado conforme os parâmetro passado.
     */
    public static Date setSegundo(Date data, int segundo) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // The calendar is lenient, so values outside 0 to 59 carry over: 75 gives 15 seconds into
        // the next minute.
        calendar.set(Calendar.SECOND, segundo);
        return calendar.getTime();
    }

    /**
     * Método para setar o número de milisegundos desejado em uma data.
     * 
     * @param data Data de referência.
     * @param mili mili a ser settado.
     * @return A data com o mili setado conforme os parâmetro passado.
     */
    public static Date setMili(Date data, int mili) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // Same leniency. setMili(d, 0) is how getDataAtual and the other helpers drop sub-second
        // precision.
        calendar.set(Calendar.MILLISECOND, mili);
        return calendar.getTime();
    }

    /**
     * Método para zerar os segundos de uma data.
     * 
     * @param data Data de referência.
     * @return A data com os segundos zerados.
     */
    public static Date zerarSegundo(Date data) {
        if (data == null) {
            return null;
        }
        // Both steps are needed, because setSegundo leaves the milliseconds as they were.
        return setMili(setSegundo(data, 0), 0);
    }

    /**
     * Método para zerar os milis de uma data.
     * 
     * @param data Data de referência.
     * @return A data com os milisegundos zerados.
     */
    public static Date zerarMilissegundo(Date data) {
        if (data == null) {
            return null;
        }
        return setMili(data, 0);
    }

    /**
     * Método para setar na data de referência um número de dia desejado (se o dia sair do mês será atribuido o 1º dia
     * do mês resultante).
     * 
     * @param data Data de referência.
     * @param dia Dia a ser settado.
     * @return Data com o dia modificado.
     */
    public static Date setDiaDoMes(Date data, int dia) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // Stores the month before the change so that an overflowing day can be detected
        // afterwards.
        int mesAnterior = calendar.get(Calendar.MONTH);
        // The lenient calendar rolls an impossible day over: day 31 on 10/04/2016 resolves to
        // 01/05/2016, and day 0 resolves to 31/03/2016.
        calendar.set(Calendar.DAY_OF_MONTH, dia);
        if (mesAnterior != calendar.get(Calendar.MONTH)) {
            // On rollover the day becomes the 1st of whatever month resulted, so the two examples
            // above end as 01/05/2016 and 01/03/2016.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTime();
    }

    /**
     * Método para setar na data de referência um mes desejado.
     * 
     * @param data Data de referência.
     * @param mes mes a ser settado [0-11].
     * @return Data com o mes modificado.
     */
    public static Date setMesDoAno(Date data, int mes) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // The month is 0-based. A value such as 12 rolls into January of the next year, and a day
        // that the target month lacks rolls forward: 31/03 set to month 1 gives 02/03 or 03/03.
        calendar.set(Calendar.MONTH, mes);
        return calendar.getTime();
    }

    /**
     * Método para setar na data de referência um ano desejado.
     * 
     * @param data Data de referência.
     * @param ano ano a ser settado.
     * @return Data com o ano modificado.
     */
    public static Date setAno(Date data, Integer ano) {
        if (data == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // Unboxes ano, so null throws NullPointerException. A day that the target year lacks rolls
        // over: 29/02/2016 with ano 2015 gives 01/03/2015.
        calendar.set(Calendar.YEAR, ano);
        return calendar.getTime();
    }

    /**
     * Método para setar o dia, mes e ano de uma data independentemente do parâmetro passado.
     * 
     * @param dt Date onde será setado os valores.
     * @param dtFrom Date que terá as referências.
     * @return Date modificada.
     */
    public static Date setDiaMesAnoFromDate(Date dt, Date dtFrom) {
        if (dt == null) {
            return null;
        }
        // Sets day, month and year of dtFrom together, so no field rolls over into another month,
        // and the time of day stays that of dt.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        calendar.set(getAno(dtFrom), getMes(dtFrom), getDiaMes(dtFrom));
        return calendar.getTime();
    }

    /**
     * Método para o cálculo da diferença de meses entre duas datas.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @return A quantidade de meses entre as duas datas passadas.
     */
    public static int calculaDiferencaEmMeses(Date dataMaior, Date dataMenor) {
        // Counts one-month backward steps from dataMaior while it is still after dataMenor; the
        // private overload below traces an example.
        return calculaDiferencaEmMeses(dataMaior, dataMenor, 0, Boolean.FALSE);
    }

    /**
     * Método para o cálculo da diferença de meses completos entre duas datas.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @return A quantidade de meses entre as duas datas passadas.
     */
    public static int calculaDiferencaEmMesesCompletos(Date dataMaior, Date dataMenor) {
        // A month counts here only if subtracting it still leaves dataMaior on or after dataMenor.
        // This gives one fewer than the plain mode when the last step would overshoot.
        return calculaDiferencaEmMeses(dataMaior, dataMenor, 0, Boolean.TRUE);
    }

    /**
     * Método para o cálculo da diferença de segundos entre duas datas.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @return A quantidade de segundos entre as duas datas passadas.
     */
    public static long calculaDiferencaEmSegundos(Date dataMaior, Date dataMenor) {
        // Integer division truncates toward zero, so 1999 ms gives 1. Both dates must be non-null,
        // or NullPointerException follows.
        return (dataMaior.getTime() - dataMenor.getTime()) / 1000;
    }

    /**
     * Método para o cálculo da diferença de miliSegundos entre duas datas.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @return A quantidade de miliSegundos entre as duas datas passadas.
     */
    public static long calculaDiferencaEmMiliSegundos(Date dataMaior, Date dataMenor) {
        // Negative when dataMaior is the earlier date. Both arguments must be non-null.
        return (dataMaior.getTime() - dataMenor.getTime());
    }

    /**
     * Método para o cálculo da diferença de minutos entre duas datas.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @return A quantidade de minutos entre as duas datas passadas.
     */
    public static Integer calculaDiferencaEmMinutos(Date dataMaior, Date dataMenor) {
        // If either argument is null, the result is null instead of a number.
        if ((dataMenor != null) && (dataMaior != null)) {
            long d1 = dataMaior.getTime();
            long d2 = dataMenor.getTime();

            // Truncates toward zero: 119 seconds gives 1 minute, and -119 seconds gives -1.
            return (int) ((d1 - d2) / (60 * 1000));
        }
        return null;
    }

    /**
     * Método para o cálculo da diferença de dias entre duas datas.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @return A quantidade de dias entre as duas datas passadas.
     */
    public static Integer calculaDiferencaEmDias(Date dataMaior, Date dataMenor) {
        if ((dataMenor != null) && (dataMaior != null)) {
            long d1 = dataMaior.getTime();
            long d2 = dataMenor.getTime();
            // Rounds to the nearest day instead of truncating. A span shortened to 23 hours by a
            // daylight-saving change still counts as 1 day, and 36 hours counts as 2.
            return (int) Math.round(((d1 - d2) / (24.0 * 60 * 60 * 1000)));
        }
        return null;
    }

    /**
     * Método para o cálculo da diferença de anos entre duas datas.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @return A quantidade de anos entre as duas datas passadas.
     */
    public static Integer calculaDiferencaEmAnos(Date dataMaior, Date dataMenor) {
        if ((dataMenor != null) && (dataMaior != null)) {
            // Integer division of the plain month count, so 23 months gives 1 year.
            return (calculaDiferencaEmMeses(dataMaior, dataMenor, 0, Boolean.FALSE) / 12);
        }
        return null;
    }

    /**
     * Método para retornar uma data a partir de uma String. O formato é deduzido pelo tamanho e pelos separadores
     * da String.
     * 
     * @param data String de referência para conversão
     * @return Data equivalente ao parâmetro passado.
     * @throws Exception Caso a String não possa ser convertida gera-se a exceção.
     */
    public static Date retornarData(String data) throws Exception {
        // A null pattern lets each length branch of the two-argument version use its own default.
        return retornarData(data, null);
    }

    public static Date retornarData(Integer mes, Integer ano) throws Exception {
        // The joined text goes through retornarData's length rules. A seven-character result such
        // as "03/2016" reaches the MM/yyyy branch and gives 01/03/2016.
        String data = TextUtils.numerico(mes, 2).concat("/").concat(TextUtils.numerico(ano, 4));
        return retornarData(data, null);
    }

    /**
     * Método para retornar uma data a partir de uma String dd/MM/aaaa, diferente do parseData, este método só irá
     * retornar no formato dd/MM/aaaa.
     * 
     * @param dataDMA String de referência para conversão
     * @return Data equivalente ao parâmetro passado.
     */
    public static Date retornarDataDMA(String dataDMA) throws Exception {
        // Unlike retornarData, the pattern is fixed, so any text that does not strictly match
        // dd/MM/yyyy raises an exception instead of returning null.
        return DateUtils.parseData(dataDMA, DateUtils.FORMATO_DATA_PADRAO);
    }

    /**
     * Método para retornar uma data a partir de uma String. O formato é deduzido pelo tamanho e pelos separadores
     * da String; quando informado, o formato passado é usado no lugar do formato padrão do caso.
     * 
     * @param data String de referência para conversão
     * @param formato String equivalente a um formato válido para SimpleDateFormat
     * @return Data equivalente ao parâmetro passado.
     * @throws Exception Caso a String não possa ser convertida gera-se a exceção.
     */
    public static Date retornarData(String data, String formato) throws Exception {
        // Null or blank text gives null rather than an exception.
        if (StringUtils.isNuloOuBranco(data)) {
            return null;
        }
        // Trimming before measuring means that surrounding spaces do not change which branch is
        // taken.
        data = data.trim();

        // Branches are tested top to bottom and the first match wins, so their order decides the
        // pattern. This one takes slash dates of 10 or 9 characters, plus 8-character ones whose
        // first slash is at index 1, e.g. "8/1/2012". Numeric fields accept a one-digit day or
        // month against dd and MM.
        if (((data.length() == 10) || (data.length() == 9) || ((data.length() == 8) && (data.indexOf("/") == 1))) && // 08/12/12

                (data.indexOf("/") != -1)) {
            if (StringUtils.isNuloOuBranco(formato)) {
                // Without a pattern, "30/12/2016" and "8/1/2012" both parse as dd/MM/yyyy.
                return parseData(data, DateUtils.FORMATO_DATA_PADRAO);
            } else {
                return parseData(data, formato);
            }
        } else if ((data.length() == 10) && (data.indexOf("-") != -1)) {
            if (StringUtils.isNuloOuBranco(formato)) {
                // Ten characters with a dash and no slash, such as "2016-12-30", are read as
                // yyyy-MM-dd unless a pattern is given.
                return parseData(data, DateUtils.FORMATO_DATA_AAAAMMDD_SQL);
            } else {
                return parseData(data, formato);
            }
        } else if ((data.length() == 8) && (data.indexOf("/") != -1)) {
            if (StringUtils.isNuloOuBranco(formato)) {
                // Eight characters with a slash not at index 1, such as "08/12/12". The yy pattern
                // resolves the century through SimpleDateFormat's own two-digit year handling.
                return parseData(data, DateUtils.FORMATO_DATA_PADRAO_AA);
            } else {
                return parseData(data, formato);
            }
        } else if ((data.length() == 8) && (data.indexOf("/") == -1) && (data.indexOf(":") == -1)) {
            if (StringUtils.isNuloOuBranco(formato)) {
                // Eight characters with neither slash nor colon, such as "20161230", are read as
                // yyyyMMdd.
                return parseData(data, DateUtils.FORMATO_DATA_AAAAMMDD);
            } else {
                return parseData(data, formato);
            }
        } else if ((data.length() == 6) && (data.indexOf("/") == -1) && (data.indexOf(":") == -1)) {
            if (StringUtils.isNuloOuBranco(formato)) {
                // Six characters with neither slash nor colon, such as "201612", are read as
                // yyyyMM with day 1.
                return parseData(data, DateUtils.FORMATO_DATA_AAAAMM);
            } else {
                return parseData(data, formato);
            }
        } else if (((data.length() == 6) || (data.length() == 7)) && (data.indexOf("/") > -1)) {
            if (StringUtils.isNuloOuBranco(formato)) {
                // Six or seven characters with a slash, such as "1/2016" or "12/2016", are read as
                // MM/yyyy with day 1.
                return parseData(data, DateUtils.FORMATO_DATA_REF_PADRAO);
            } else {
                return parseData(data, formato);
            }
        } else if (data.length() == 4) {
            // Four characters rely entirely on the given pattern, e.g. "2016" with "yyyy".
            return parseData(data, formato);
        } else if (data.length() == 8) {
            // Any eight-character text still unmatched here contains a colon, so it is read as
            // HH:mm:ss on 1 January 1970.
            return retornarHora(data);
        } else if ((data.length() == 5) && (org.apache.commons.lang.StringUtils.contains(data, ":"))) {
            // Five characters: a colon means HH:mm and a slash means dd/MM. Both give a date in
            // 1970.
            return parseData(data, DateUtils.FORMATO_HORA_MINUTO);
        } else if ((data.length() == 5) && (org.apache.commons.lang.StringUtils.contains(data, "/"))) {
            return parseData(data, DateUtils.FORMATO_DATA_DM);
        } else if (data.length() == 16) {
            // Sixteen characters are taken as dd/MM/yyyy HH:mm. Appending ":00" lets the full
            // date-time pattern be reused, so "30/12/2016 10:15" becomes 10:15:00.
            return retornarDataHora(data + ":00");
        } else if ((data.length() == 19) && (data.indexOf("/") > -1)) {
            // Only the first "T" is replaced, turning an ISO-style separator into the space the
            // pattern expects.
            data = data.replaceFirst("T", " ");
            return retornarDataHora(data);
        } else if ((data.length() == 19) && (data.indexOf("-") > -1)) {
            data = data.replaceFirst("T", " ");
            // For example, "2016-12-30T10:15:00" becomes "2016-12-30 10:15:00" and is read as
            // yyyy-MM-dd HH:mm:ss.
            return retornarDataHoraSql(data);
        } else if (data.length() == 19) {
            // Nineteen characters with neither slash nor dash can only be read with the caller's
            // pattern.
            return parseData(data, formato);
        } else if ((data.length() == 21) && (data.indexOf("-") > -1)) {
            // Twenty-one characters fit one fractional digit, e.g. "2016-12-30 10:15:00.5"; the
            // 23-character branch below fits three, e.g. ".500".
            return retornarDataHoraComMilisSql(data);
        } else if ((data.length() == 23) && (data.indexOf("-") > -1)) {
            return retornarDataHoraComMilisSql(data);
        } else if ((data.length() == 7) && (data.indexOf("/") != -1)) {
            return retornarDataMA(data);
        } else if (formato != null && data.length() == formato.length()) {
            // When no length rule matched, a given pattern of exactly the same length is tried as
            // a last resort.
            return parseData(data, formato);
        } else if ((data.length() == 6) && (data.indexOf("/") != -1)) {
            return retornarDataMA("0" + data);
        }
        // Text that no rule recognises gives null rather than an exception.
        return null;
    }
    
    /**
     * Método para retornar data no formato yyyy/MM.
     * @param dataMA data na string.
     * @return Date
     * @throws Exception execption
     */
    public static Date retornarDataAAAA_BARRA_MM(String dataMA) throws Exception {
        // Reads yyyy/MM, so "2016/12" gives 01/12/2016.
        return parseData(dataMA, DateUtils.FORMATO_DATA_REF_PADRAO_INVERTIDO);
    }

    /**
     * Método para formatar uma data no padrão MM/aaaa para um padrão date, o primeiro dia do mes é atribuido como
     * default.
     * 
     * @param dataMA string com data neste padrão (MM/aaaa).
     * @return date
     * @throws Exception
     */
    public static Date retornarDataMA(String dataMA) throws Exception {
        // Prefixing "01/" turns "12/2016" into "01/12/2016" so the strict dd/MM/yyyy pattern
        // applies. A one-digit month such as "1/2016" also parses, because numeric fields accept
        // fewer digits.
        return parseData("01/" + dataMA, DateUtils.FORMATO_DATA_PADRAO);
    }

    /**
     * Método para retornar uma Data e hora a partir de uma String dd/MM/yyyy HH:mm:ss.
     * 
     * @param dataHora Data formatada (dd/MM/yyyy HH:mm:ss).
     * @return Date.
     * @throws Exception Caso a String não possa ser convertida gera uma exceção.
     */
    public static Date retornarDataHora(String dataHora) throws Exception {
        // The whole text must match dd/MM/yyyy HH:mm:ss strictly, or an exception is thrown.
        return parseData(dataHora, DateUtils.FORMATO_DATA_HORA_PADRAO);
    }

    /**
     * Método para retornar uma Data e hora a partir de uma String no formato sql.
     * 
     * @param dataHora Data formatada (yyyy-MM-dd HH:mm:ss).
     * @return Date.
     * @throws Exception Caso a String não possa ser convertida gera uma exceção.
     */
    public static Date retornarDataHoraSql(String dataHora) throws Exception {
        // Expects a space between date and time. retornarData swaps a leading "T" for a space
        // before calling this.
        return parseData(dataHora, DateUtils.FORMATO_DATA_HORA_SQL);
    }

    /**
     * Método para retornar uma Data e hora com milisegundos em ambiente sql.
     * 
     * @param dataHora Data formatada (yyyy-MM-dd HH:mm:ss.SSS).
     * @return Date.
     * @throws Exception Caso a String não possa ser convertida gera uma exceção.
     */
    public static Date retornarDataHoraComMilisSql(String dataHora) throws Exception {
        // With SSS the digits after the dot are a millisecond count, so ".5" is 5 ms and ".500" is
        // 500 ms.
        return parseData(dataHora, DateUtils.FORMATO_DATA_HORA_COM_MILIS_SQL);
    }

    /**
     * Método para converter hora no padrão HH:mm:ss para um tipo Date.
     * 
     * @param hora String com hora neste padrão (HH:mm:ss).
     * @return Date
     * @throws Exception
     */
    public static Date retornarHora(String hora) throws Exception {
        // Only the time fields are set, so the date part comes out as 1 January 1970 in the
        // default time zone.
        return parseData(hora, DateUtils.FORMATO_HORA_PADRAO);
    }

    /**
     * Método para retornar uma data no formato date com as horas e minutos informados e 0 segundos e milisegundos.
     * 
     * @param hrHora Hora (0-23).
     * @param hrMinuto Minuto (0-59).
     * @return Date (dia atual setado com horas/minutos informados).
     * @throws Exception
     */
    public static Date retornarHoraMinuto(Integer hrHora, Integer hrMinuto) throws Exception {
        // Starts from the current moment, then setTime overwrites hour, minute, second and
        // millisecond and keeps today's date. A null argument throws NullPointerException on
        // unboxing.
        Date retorno = getDataAtual();
        retorno = setTime(retorno, hrHora, hrMinuto, 0);
        return retorno;
    }

    /**
     * Método para converter uma string com hora no formato HH:mm para um date.
     * 
     * @param data String com hora a ser transformada em date.
     * @return Date com a hora/mins informada na String.
     * @throws Exception
     */
    public static Date retornarHoraMinuto(String data) throws Exception {
        // Same pattern as the five-character colon branch of retornarData; the date part is 1
        // January 1970.
        return parseData(data, DateUtils.FORMATO_HORA_MINUTO);
    }

    /**
     * Método para converter uma string com data horas e minutos sem ponto HHmmss para date.
     * 
     * @param data format HHmmss
     * @return date.
     * @throws Exception exception
     */
    public static Date retornarHoraMinutoSegundoSemPonto(String data) throws Exception {
        // Six digits such as "101530" give 10:15:30 on 1 January 1970.
        return parseData(data, DateUtils.FORMATO_HORA_MINUTO_SEGUNDO_SEM_PONTO);
    }

    /**
     * Método para converter Strings em Date com base em um formato passado.
     * 
     * @param data String que será formatada/convertida.
     * @param formato Formato a ser usado na formatação (Ex.: dd-MM-yyyy ou yyyy-MM-dd)
     * @return Data já com formatação.
     * @throws Exception Caso um parâmetro de formatação inválido seja passado gera-se a exceção.
     */
    private static Date parseData(String data, String formato) throws Exception {
        Date dataRetorno = null;
        // A new SimpleDateFormat per call means no formatter object is shared between calls.
        DateFormat dateFormat = new SimpleDateFormat(formato);
        // Strict mode rejects impossible values, such as "31/02/2016" or month 13, instead of
        // rolling them over.
        dateFormat.setLenient(false);
        try {
            dataRetorno = dateFormat.parse(data);
        } catch (Exception e) {
            // The original exception is not kept as the cause; only its message is appended to the
            // new exception's text.
            System.err.println("mensagem.erro.conversao.data.invalida" + " " + data);
            throw new Exception("Erro na conversao da data invalida" + e.getMessage());
        }
        // anos com dois dígitos: abaixo de 30 são do século 21, os demais do século 20
        Integer ano = getAno(dataRetorno);
        // Year 15 becomes 2015 and year 45 becomes 1945. Years of 100 or more, including the 1970
        // of time-only parses, are left unchanged.
        if (ano < 30) {
            dataRetorno = setAno(dataRetorno, 2000 + ano);
        } else if (ano < 100) {
            dataRetorno = setAno(dataRetorno, 1900 + ano);
        }
        return dataRetorno;
    }

    /**
     * Método para o cálculo da diferença em meses entre duas datas de forma recursiva.
     * 
     * @param dataMaior Data maior.
     * @param dataMenor Data menor.
     * @param difParcial Valor parcial para ser usado na próxima chamada recursiva.
     * @param flConsiderarMesCompleto S considera os meses capturados por completo.
     * @return A quantidade de meses entre as duas datas passadas.
     */
    private static int calculaDiferencaEmMeses(Date dataMaior, Date dataMenor, int difParcial,
            Boolean flConsiderarMesCompleto) {
        // Null arguments end the recursion at once and return the count reached so far, which is 0
        // on a first call.
        if ((dataMaior != null) && (dataMenor != null)) {
            if (flConsiderarMesCompleto) {
                // Complete mode subtracts before comparing. With 15/03 against 10/01, it steps to
                // 15/02 (after, count 1) and 15/01 (after, count 2), then 15/12 is not after, so
                // the result is 2. Landing exactly on dataMenor also completes a month, so
                // 01/02 against 01/01 gives 1.
                dataMaior = adicionarMes(dataMaior, -1);
            }
            if (dataMaior.after(dataMenor) || (flConsiderarMesCompleto && dataMaior.equals(dataMenor))) {
                if (!flConsiderarMesCompleto) {
                    // Plain mode compares before subtracting. For 15/03 against 10/01, the dates
                    // 15/03, 15/02 and 15/01 are each still after, giving 3. Equal dates give 0 in
                    // both modes.
                    dataMaior = adicionarMes(dataMaior, -1);
                }
                difParcial++;
                // Each counted month adds one nested call, so a span of N months uses about N
                // stack frames.
                difParcial = calculaDiferencaEmMeses(dataMaior, dataMenor, difParcial, flConsiderarMesCompleto);
            }
        }
        return difParcial;
    }

    /**
     * Método para setar a hora em uma data.
     * 
     * @param data Data onde será atribuída a hora.
     * @param hora Hora (0-23).
     * @param min Minuto (0-59).
     * @param seg Segundo (0-59).
     * @return Date com hora/min/seg setada.
     */

    public static Date setTime(Date data, int hora, int min, int seg) {

        // Has no null check: a null data fails in Calendar.setTime. The milliseconds are always
        // cleared.
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(data);
        calendar.set(Calendar.HOUR_OF_DAY, hora);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, seg);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * Método para setar dia ,mes e ano em uma data e zerar a hora.
     * 
     * @param dia dia
     * @param mes mes
     * @param ano ano
     * @return Date com hora zerada.
     */

    public static Date setDate(int dia, int mes, int ano) {

        // Starts from the current moment, and zerarHora later clears its time. Calendar.set defers
        // recalculation until getTime, so setting the day before the month does not cause an early
        // rollover. The month is 0-based.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_MONTH, dia);
        calendar.set(Calendar.MONTH, mes);
        calendar.set(Calendar.YEAR, ano);

        return zerarHora(calendar.getTime());
    }

    public static String obterHHMMSS(long segundos) {

        // The pattern "00" pads to at least two digits: 5 prints as "05", while 125 hours still
        // prints as "125".
        DecimalFormat format = new DecimalFormat("00");

        // For example, 3725 seconds gives hora 1, minuto (3725 - 3600) / 60 = 2 and seg 5, printed
        // "01:02:05".
        int hora = (int) segundos / 3600;
        int minuto = (int) (segundos - (hora * 3600)) / 60;
        int seg = (int) (segundos - (hora * 3600) - (minuto * 60));

        return format.format(hora) + ":" + format.format(minuto) + ":" + format.format(seg);
    }

    public static String obterHHMM(long segundos) {

        DecimalFormat format = new DecimalFormat("00");

        // Seconds are dropped, not rounded, so 3725 gives "01:02".
        int hora = (int) segundos / 3600;
        int minuto = (int) (segundos - (hora * 3600)) / 60;

        return format.format(hora) + ":" + format.format(minuto);
    }

    /**
     * Método para formatar um date em dd/mm/aaaa.
     * 
     * @param data Data de referência.
     * @return String formatada como dd/mm/aaaa.
     */
    public static String formatarDataDMA(Date data) {
        // Null gives "", as in every formatarData wrapper.
        return formatarData(data, FORMATO_DATA_PADRAO);
    }

    /**
     * Método para formatar uma data em dd/mm/aaaa hora:mins.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataDMA_HM(Date data) {
        return formatarData(data, FORMATO_DATA_HORA_SEM_SEG);
    }

    /**
     * Método para formatar uma data em dd/mm/aaaa hora:mins:segundos.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataDMA_HMS(Date data) {
        return formatarData(data, DateUtils.FORMATO_DATA_HORA_PADRAO);
    }

    /**
     * Método para formatar uma data em HH:mm.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarHoraMin(Date data) {
        return formatarData(data, DateUtils.FORMATO_HORA_MINUTO);
    }

    /**
     * Método para formatar uma hora em HH:mm:ss.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarHoraMinSeg(Date data) {
        return formatarData(data, DateUtils.FORMATO_HORA_PADRAO);
    }

    /**
     * Método para formatar uma hora em HHmmss.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarHoraMinSegSemPonto(Date data) {
        return formatarData(data, DateUtils.FORMATO_HORA_MINUTO_SEGUNDO_SEM_PONTO);
    }

    /**
     * Método para formatar um date em mm/aaaa.
     * 
     * @param data Data de referência.
     * @return String formatada com mm/aaaa
     */
    public static String formatarDataMA(Date data) {
        // Four-digit year with no day, e.g. "12/2016".
        return formatarData(data, FORMATO_DATA_REF_PADRAO);
    }

    /**
     * Método para formatar um date em MM/aa.
     * 
     * @param data data format date.
     * @return String formatada com mm/aa
     */
    public static String formatarDataMMAA(Date data) {
        // Two-digit year, so December 2016 prints as "12/16".
        return formatarData(data, "MM/yy");
    }

    /**
     * Método para formatar um date em aaaamm."Ex:"200807".
     * 
     * @param data Data de referência.
     * @return String formatada com aaaamm.
     */
    public static String formatarDataAAAAMMsemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_AAAAMM);
    }

    /**
     * Método para formatar um date em aaaa.
     * 
     * @param data Data de referência.
     * @return String formatada com aaaa.
     */
    public static String formatarDataAAAA(Date data) {
        return formatarData(data, FORMATO_DATA_YYYY);
    }

    /**
     * Método para formatar date em MM.
     * 
     * @param data format date.
     * @return String format MM.
     */
    public static String formatarDataMM(Date data) {
        return formatarData(data, FORMATO_DATA_MM);
    }

    /**
     * Método para formatar um date em mmaa.
     * 
     * @param data Data de referência.
     * @return String formatada com mmaa.
     */
    public static String formatarDataMMaasemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_MMAA);
    }

    /**
     * Método para formatar uma data em MMYYYY.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataMMaaaasemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_MMAAAA);
    }

    /**
     * Método para formatar uma data em AAMM.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataAAMMsemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_AAMM);
    }

    /**
     * Método para formatar uma data em DD de MMMM de yyyy.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataPorExtenso(Date data) {
        // The month name follows the default locale.
        return formatarData(data, FORMATO_DATA_COMPLETO_EXTENSO);
    }

    /**
     * Método para formatar uma data em AAAA MM DD.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataAAAAMMDDsemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_AAAAMMDD);
    }

    /**
     * Método para formatar uma data em AA MM DD.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataAAMMDDsemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_AAMMDD);
    }

    /**
     * Método para formatar uma data em DD MM YYYY.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataDDMMYYYYsemBarra(Date data) {
        return formatarData(data, FORMATO_DATA_DDMMYYYY);
    }

    /**
     * Método para formatar uma data em H M S.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataHHMMSSsemPonto(Date data) {
        return formatarData(data, FORMATO_HORA_SEM_FORMATACAO);
    }

    /**
     * Método para formatar uma data no formato yyyyMMdd-HHmmss.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataHoraSemFormatacao(Date data) {
        return formatarData(data, FORMATO_DATA_HORA_SEM_FORMATACAO);
    }

    /**
     * Método para formatar uma data em H M S com prefixo data base no formato yyyyMMddHHmmss.
     * 
     * @param data Date.
     * @return String.
     */
    public static String formatarDataHoraSemFormatacaoSemTraco(Date data) {
        return formatarData(data, FORMATO_DATA_HORA_SEM_FORMATACAO_SEM_TRACO);
    }

    /**
     * Método para formatar uma data de acordo com o formato passado.
     * 
     * @param data Data de referência.
     * @param formato Formato de retorno.
     * @return String formatada de acordo com formato, ou String vazia se a data for nula.
     */
    public static String formatarData(Date data, String formato) {
        // Null prints as the empty string, so all the formatting wrappers above return "" for
        // null.
        if (data == null) {
            return "";
        }
        // A new formatter per call, with the default locale and time zone.
        SimpleDateFormat formatador = new SimpleDateFormat(formato);
        return formatador.format(data);
    }

    /**
     * Método para obter o dia do ano.
     * 
     * @param data date.
     * @return dia do ano.
     */
    public static Integer getDiaAno(Date data) {
        return getElementoData(data, Calendar.DAY_OF_YEAR);
    }

    /**
     * Método para obter o dia do mes.
     * 
     * @param data date.
     * @return dia do mes.
     */
    public static Integer getDiaMes(Date data) {
        return getElementoData(data, Calendar.DAY_OF_MONTH);
    }

    /**
     * Método para obter a data de hoje, com o dia informado no mes atual, sem horas:minutos:milis.
     * 
     * @param dia dia do mes.
     * @return Data do mes atual no dia informado.
     */
    public static Date getDataSemHoraDoUltimoDia(Integer dia) {
        // Applies the given day to today's date with the time cleared. A day past the end of the
        // month becomes the 1st of the next month through setDiaDoMes.
        return setDiaDoMes(getDataAtualSemHora(), dia);
    }

    /**
     * Método para obter mes da data conforme o Calendar, Janeiro = 0.
     * 
     * @param data date.
     * @return mes da data (0-11).
     */
    public static Integer getMes(Date data) {
        // Returns 0 for January, so add one for display, as getMesReal does.
        return getElementoData(data, Calendar.MONTH);
    }
    
    public static Integer getMesReal(Date data) {
         // For a null data, getMes returns null and the + 1 throws NullPointerException on
         // unboxing.
         return getMes(data) + 1;        
    }

    /**
     * Método para retornar o ano de uma data.
     * 
     * @param data date.
     * @return ano.
     */
    public static Integer getAno(Date data) {
        return getElementoData(data, Calendar.YEAR);
    }

    /**
     * Método para retornar hora atual formatada HH:mm:ss.
     * 
     * @return String.
     */
    public static String getHoraAtualFormatadaHMS() {
        // Uses new Date() directly, so the milliseconds are not cleared first; HH:mm:ss does not
        // show them anyway.
        return formatarHoraMinSeg(new Date());
    }

    /**
     * Método para obter a hora de uma data.
     * 
     * @param data date.
     * @return hora.
     */
    public static Integer getHora(Date data) {
        // HOUR_OF_DAY gives 0 to 23, never the 12-hour value.
        return getElementoData(data, Calendar.HOUR_OF_DAY);
    }

    /**
     * Método para obter o minuto de uma data.
     * 
     * @param data Date.
     * @return minuto.
     */
    public static Integer getMinuto(Date data) {
        return getElementoData(data, Calendar.MINUTE);
    }

    /**
     * Método para obter o segundo de uma data.
     * 
     * @param data date.
     * @return segundo.
     */
    public static Integer getSegundo(Date data) {
        return getElementoData(data, Calendar.SECOND);
    }

    /**
     * Método para obter um elemento de uma data, dependendo do parametro passado Tipo dos parâmetros que podem ser
     * utilizados:
     * <p>
     * Calendar.DATE
     * <p>
     * Calendar.MONTH
     * <p>
     * Calendar.YEAR
     * <p>
     * 
     * @param data Data de referência.
     * @param elemento Tipo do elemento a ser retornado (segundo,minuto,anos...).
     * @return integer.
     */
    public static Integer getElementoData(Date data, int elemento) {
        // Null gives null, which the Integer wrappers pass on. Callers that unbox it, such as
        // getDiaSemana with its int return, throw NullPointerException instead.
        if (data == null) {
            return null;
        }
        // Calendar.getInstance uses the default time zone and locale, so the same Date can give
        // different field values on differently configured JVMs.
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        return c.get(elemento);
    }
    
  
    /**
     * Retorna o tempo em longo de uma data.
     * 
     * @param data Data
     * @return Tempo em longo
     */
    public static long getLongDate(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        // Gives the same value as data.getTime(); null throws NullPointerException.
        return c.getTimeInMillis();
    }


    /**
     * Método para setar hora, segundo, minuto de uma data com os element de Date "hora".
     * 
     * @param data Date onde será settado os values.
     * @param hora Date usado como referência.
     * @return Date modificado.
     */
    public static Date setTime(Date data, Date hora) {
        if (data != null && hora != null) {
            // Copies hour, minute and second from hora onto the date of data. setTime clears the
            // milliseconds.
            return setTime(data, getHora(hora), getMinuto(hora), getSegundo(hora));
        } else {
            return null;
        }
    }

    /**
     * Verifica a idade de uma pessoa pela sua data de nascimento.
     * @param dataNasc Data de nascimento
     * @return Idade calculada
     */
    public static int getIdade(Date dataNasc) {
        Calendar dateOfBirth = new GregorianCalendar();
        dateOfBirth.setTime(dataNasc);
        Calendar today = Calendar.getInstance();
        // Starts from the difference in calendar years, which can be one too many if the birthday
        // has not yet come this year.
        int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        dateOfBirth.add(Calendar.YEAR, age);
        if (today.before(dateOfBirth)) {
            // Adding the age to the birth date gives this year's birthday. If that is still ahead,
            // one year is taken off. For example, born 20/10/2000 and checked on 15/03/2016: 16
            // years, 20/10/2016 is later, so 15.
            age--;
        }
        return age;
    }

    /**
     * Método para obter o day da semana, 1 = domingo, 7 = sabado.
     * 
     * @param date date day da semana.
     * @return day da semana.
     */
    public static int getDiaSemana(Date date) {
        // The Integer from getElementoData is unboxed into int, so a null date throws
        // NullPointerException instead of returning null.
        return getElementoData(date, Calendar.DAY_OF_WEEK);
    }

    /**
     * Método para verificar se um dia é ultimo dia mes e retornar um bool caso verdadeiro
     * 
     * @param dateParametro Date a ser verificado.
     * @return Booleano.
     */

    public static Boolean isUltimoDiaMes(Date dateParametro) {
        // Adds one day and checks whether the month changed. 29/02/2016 becomes 01/03/2016, giving
        // true; 28/02/2016 becomes 29/02, giving false.
        Date dataPosterior = adicionarDia(dateParametro, 1);
        return !getMes(dateParametro).equals(getMes(dataPosterior));
    }

    /**
     * Método para verificar se uma data é um sabado
     * 
     * @param date Data
     * @return boleano (true se for sabado)
     */
    public static Boolean isSabado(Date date) {
        // Compares with Calendar constants, in which SUNDAY is 1 and SATURDAY is 7.
        if (DateUtils.getDiaSemana(date) == Calendar.SATURDAY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Método para verificar se uma data é um domingo
     * 
     * @param date Data
     * @return boleano (true se for domingo)
     */
    public static Boolean isDomingo(Date date) {
        if (DateUtils.getDiaSemana(date) == Calendar.SUNDAY) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Método para verificar se é sabado ou domingo retornando um boleano
     * 
     * @param date Data
     * @return boleano
     */
    public static Boolean isFimDeSemana(Date date) {
        // True as soon as either check holds.
        if (!isDomingo(date) && !isSabado(date)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Método para retornar data futura considerando se o day passado é maior igual menor que o day atual do mes/ano. Ex:
     * Dia 29/09/2015. Parâmetro passado = 30. Retorno = 30/09/2015 Ex: Dia 29/09/2015. Parâmetro passado = 15. Retorno
     * = 15/10/2015.
     * 
     * @param dia para funcao de vencimento.
     * @return date.
     */
    public static Date retornarProximoData(Integer dia) {
        Date dataAtual = DateUtils.getDataAtual();
        // A day equal to today's counts as this month; only a smaller day moves one month ahead.
        if (dia < DateUtils.getDiaMes(dataAtual)) {
            // The month is added before the day is set. On 31/01/2016 a dia of 10 first clamps to
            // 29/02/2016 and then gives 10/02/2016.
            return setDiaDoMes(adicionarMes(dataAtual, 1), dia);
        }
        // An overflowing day becomes the 1st: on 29/09/2015 a dia of 31 tries 31/09, rolls over,
        // and returns 01/10/2015.
        return setDiaDoMes(dataAtual, dia);
    }

    /**
     * Método para retornar o day da semana por extenso de acordo com o locale padrão.
     * 
     * @param data Data da qual será retornada o day.
     * @return day em extenso da semana.
     */

    public static String retornarDescricaoDiaSemana(Date data) {

        Calendar c = Calendar.getInstance();

        c.setTime(data);

        // Full weekday name in the default locale, e.g. "Monday" under an English locale.
        return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Método para retornar o day da semana por extenso no locale padrão.
     * 
     * @param data date para obter o day.
     * @return String.
     */
    public static String getNmDiaSemana(Date data) {
        return retornarDescricaoDiaSemana(data);
    }

    /**
     * Método para retornar o day da semana reduzido.
     * 
     * @param data date para obter o day.
     * @return String.
     */
    public static String getNmDiaSemanaReduzido(Date data) {
        // Takes the first three characters of that locale-dependent name, e.g. "Mon".
        return getNmDiaSemana(data).substring(0, 3);
    }

    /**
     * Método para retornar o ano da data atual.
     * 
     * @return ano da data atual.
     */
    public static Integer getAnoAtual() throws Exception {
        return getAno(new Date());
    }

    /**
     * Método para obter o total de segundos da hora da data.
     * 
     * @param hrHora date.
     * @return segundos desde o início do dia.
     */
    public static Integer toSecond(Date hrHora) {
        Integer hora = getHora(hrHora);
        Integer minuto = getMinuto(hrHora);
        Integer segundo = getSegundo(hrHora);
        // 01:02:05 gives 3600 + 120 + 5 = 3725. The date part is ignored, and null throws on
        // unboxing.
        return (hora * 3600) + (minuto * 60) + segundo;
    }

    public static Date retornaMenorData(Date... dates) {
        // A null or empty array gives null; null elements are skipped below.
        if (dates == null || dates.length == 0) {
            return null;
        }
        Date menorData = null;
        for (Date date : dates) {
            if (date != null) {
                if (menorData == null) {
                    // The first non-null date seeds the minimum. The strict comparison below keeps
                    // the earliest-listed one when instants are equal.
                    menorData = date;
                }
                if (date.compareTo(menorData) < 0) {
                    menorData = date;
                }
            }
        }
        return menorData;
    }
    
    /**
     * Método para obter data com menor valor.
     * 
     * @param datas Array com datas.
     * @return menor data.
     * @throws Exception exception.
     */
    public static Date getMenorData(Date... datas) throws Exception {
        if (datas == null) {
            return null;
        }
        Date retorno = null;
        for (Date data : datas) {
            // ComparatorUtils.isMenor decides the order. Null entries are skipped, so an array of
            // only nulls gives null.
            if (data != null && (retorno == null || ComparatorUtils.isMenor(data, retorno))) {
                retorno = data;
            }
        }
        return retorno;
    }
    
    /**
     * Método para obter data com maior valor.
     * 
     * @param datas Array com datas.
     * @return maior data.
     * @throws Exception exception.
     */
    public static Date getMaiorData(Date... datas) throws Exception{
        if (datas == null) {
            return null;
        }
        Date retorno = null;
        for (Date data : datas) {
            // Same as getMenorData, with ComparatorUtils.isMaior choosing the later date.
            if (data != null && (retorno == null || ComparatorUtils.isMaior(data, retorno))) {
                retorno = data;
            }
        }
        return retorno;
    }
    
    /**
     * Método utilizado para pegar a quantidade de minutos referente ao nmHora.
     * @param nmHora o nmHora passado deve ser nm:nm entre -23:59 e 23:59
     * @return Integer retorno
     */
    public static Integer getQtMinutoPorNmHora(String nmHora) throws Exception {
        // The text must contain a colon: the part before it is hours and the part after it is
        // minutes.
        String[] nmHoraArray = nmHora.split(":");
        Integer hora = CastUtils.toInteger(nmHoraArray[0]);
        Integer minuto = CastUtils.toInteger(nmHoraArray[1]);

        if (nmHoraArray[0].trim().startsWith("-")){
            // A minus sign before the hour also makes the minutes negative, so "-01:30" gives
            // -60 - 30 = -90, "-00:30" gives -30, and "01:30" gives 90.
            minuto = minuto * -1;
        }
        
        return (hora * 60) + minuto;
    }

    /**
     * Método utilizado para retornar o primeiro dia do mes da data atual.
     * @return Date retorno
     */
    public static Date getDtRefAtual() throws Exception {
        // Keeps the current year and month, sets day 1 and 00:00:00. buildDate always clears the
        // milliseconds.
        return buildDate(new Date(), null, null, 1, 0, 0, 0);
    }

    /**
     * Preenche os campos enviados na data enviada.
     * @param data data para mudar
     * @param year value para ano
     * @param month value para mes
     * @param day value para day
     * @param hour value para hora
     * @param minute value para minuto
     * @param second value para segundo
     * @return Date retorno
     */
    public static Date buildDate(Date data, Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second) {
        if (data == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(data);

        // Each null argument leaves its field as in data. The month is 0-based, and the lenient
        // calendar rolls out-of-range values over.
        if (year != null) {
            calendar.set(Calendar.YEAR, year);
        }
        if (month != null) {
        calendar.set(Calendar.MONTH, month);
        }
        if (day != null) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        if (hour != null) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        }
        if (minute != null) {
        calendar.set(Calendar.MINUTE, minute);
        }
        if (second != null) {
        calendar.set(Calendar.SECOND, second);
        }
        // Milliseconds are cleared whatever the arguments, so two builds within the same second
        // compare equal.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    public static int getNrTrimestre(Date data) {
        // Uses the 1-based month from getMesReal, as the int overload expects.
        return getNrTrimestre(DateUtils.getMesReal(data));
    }
    
    //Retorna o trimestre de acordo com o parametro de mes
    // de 1 a 12
    public static int getNrTrimestre(int nrMesReal) {
        // Integer division groups the months in threes: 1 to 3 give 1, 4 gives 2, 12 gives 4.
        return (nrMesReal - 1) / 3 + 1;
    }
    
    /**
     * Holds one SimpleDateFormat per display or storage pattern. DATA_CARTAO and DATA_EM_HORA are
     * static, so every instance and the static methods use the same objects, each one used under
     * its own lock, as SimpleDateFormat is not thread-safe; the other formatters
     * belong to each instance. Unlike parseData, these formatters keep SimpleDateFormat's default
     * lenient parsing and apply no year widening.
     */
    public static class Format {

        /**
         * Uses the pt-BR locale, so the weekday name is Portuguese; the other formatters follow
         * the default locale.
         */
        private SimpleDateFormat DATA_SEMANA = new SimpleDateFormat("EEEE dd/MM/yyyy", new Locale("pt", "br"));

        private SimpleDateFormat DATA_COMPLETA = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        private SimpleDateFormat DATA_DMA = new SimpleDateFormat("dd/MM/yyyy");

        private SimpleDateFormat DATA_CURTA = new SimpleDateFormat("dd/MM/yy");

        private SimpleDateFormat DATA_BASE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        private static SimpleDateFormat DATA_CARTAO = new SimpleDateFormat("MM/yy");

        public static final SimpleDateFormat DATA_EM_HORA = new SimpleDateFormat("HH:mm");

        public String toStringDataEmHora(Date data) {

            // Null gives the empty string.
            if (data == null || data.equals("")) {
                return "";
            }

            // Uses the static DATA_EM_HORA shared by all instances.
            synchronized (Format.DATA_EM_HORA) {
                return Format.DATA_EM_HORA.format(data);
            }
        }

        public String toStringDataSemana(Date data) {

            if (data == null || data.equals("")) {
                return "";
            }

            return this.DATA_SEMANA.format(data);
        }

        public String toStringDataCompleta(Date data) {

            if (data == null || data.equals("")) {
                return "";
            }

            return this.DATA_COMPLETA.format(data);
        }

        public String toStringDataDMA(Date data) {
            if (data == null || data.equals("")) {
                return "";
            }

            return this.DATA_DMA.format(data);
        }

        public String shortDateFormat(Date data) {

            if (data == null || data.equals("")) {
                return "";
            }

            return this.DATA_CURTA.format(data);
        }

        public String databaseDateFormat(Date data) {

            if (data == null || data.equals("")) {
                return "";
            }

            return this.DATA_BASE.format(data);
        }

        public static String dataCartaoFormat(Date data) {

            if (data == null || data.equals("")) {
                return "";
            }

            synchronized (DATA_CARTAO) {
                return DATA_CARTAO.format(data);
            }
        }

        public Date toDateEmHora(String hora) throws ParseException {

            if (hora == null || hora.equals("")) {
                return null;
            }

            // Lenient by default, so "25:00" rolls over into 01:00 the next day instead of
            // failing.
            synchronized (Format.DATA_EM_HORA) {
                return Format.DATA_EM_HORA.parse(hora);
            }
        }

        public Date toDateEmDMA(String data) throws ParseException {
            if (data == null || data.equals("")) {
                return null;
            }
            // Lenient as well, so "31/02/2016" becomes 02/03/2016 rather than an error.
            return this.DATA_DMA.parse(data);
        }

        public Date toDateCurta(String data) throws ParseException {
            if (data == null || data.equals("")) {
                return null;
            }
            // A two-digit year is resolved by the formatter's own century rule, without
            // parseData's widening.
            return this.DATA_CURTA.parse(data);
        }

        public Date toDateCompleta(String data) throws ParseException {
            if (data == null || data.equals("")) {
                return null;
            }
            return this.DATA_COMPLETA.parse(data);
        }

        public Date toDateSemana(String data) throws ParseException {
            if (data == null || data.equals("")) {
                return null;
            }
            // Expects a Portuguese weekday name before the date, because of the pt-BR locale.
            return this.DATA_SEMANA.parse(data);
        }

        public Date toDateBase(String data) throws ParseException {
            if (data == null || data.equals("")) {
                return null;
            }
            return this.DATA_BASE.parse(data);
        }

        public static Date toDateCartao(String data) throws ParseException {
            if (data == null || data.equals("")) {
                return null;
            }
            // Reads MM/yy, so the day is 1 and the time is midnight.
            synchronized (DATA_CARTAO) {
                return DATA_CARTAO.parse(data);
            }
        }

        public static String toStringEmHora(Date date) {
            // Has no null check, unlike toStringDataEmHora.
            synchronized (Format.DATA_EM_HORA) {
                return Format.DATA_EM_HORA.format(date);
            }
        }

        public String converteData(String strData) {

            Date data = null;

            try {
                // Reads dd/MM/yyyy HH:mm, e.g. "30/12/2016 10:15".
                data = this.toDateCompleta(strData);
            } catch (ParseException e1) {
                // On a parse failure the trace is printed and data stays null, so the next step
                // returns "".
                e1.printStackTrace();
            }

            // Writes yyyy-MM-dd HH:mm, so "30/12/2016 10:15" becomes "2016-12-30 10:15".
            strData = this.databaseDateFormat(data);

            return strData;
        }

        public String toStringCompleta(String strData) throws Exception {
            // The reverse of converteData. A ParseException propagates to the caller here, while
            // null or empty input gives "".
            Date data = this.toDateBase(strData);
            strData = this.toStringDataCompleta(data);

            return strData;
        }
    }
}
