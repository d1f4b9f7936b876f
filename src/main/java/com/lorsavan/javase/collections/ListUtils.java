/*
 * Static helpers that turn arrays and collections into lists, sets, typed arrays, maps and joined
 * text, pick edge elements, split or interleave lists, and count, group or sum records.
 * Property-based helpers read values through commons-beanutils PropertyUtils, so beans and maps
 * both work. The summing helpers key rows by chosen fields or array indexes and return groups in
 * first-seen order. The class keeps no state; removerPropriedade edits its input maps in place.
 */
package com.lorsavan.javase.collections;

import com.lorsavan.javase.calculation.CalculationUtils;
import com.lorsavan.javase.cast.CastUtils;
import com.lorsavan.javase.comparator.ComparatorUtils;
import com.lorsavan.javase.exception.ExceptionUtils;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.string.StringUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;

public class ListUtils {

    /**
     * Any exception is passed to ExceptionUtils.lancarRuntimeException along with "Erro"; the null
     * return is reached only if that call comes back without throwing.
     */
    public static <T> List<T> toListSemExcecao(T... objetos) {
        try {
            return toListFromArray(objetos);
        } catch (Exception e) {
            ExceptionUtils.lancarRuntimeException(e, "Erro");
            return null;
        }
    }

    public static <T> List<T> toList(T... objetos) throws Exception {
        return toListFromArray(objetos);
    }

    /**
     * Copies into a new ArrayList sized to the array, so adding to or removing from the list never
     * touches the array, unlike Arrays.asList. A null array fails at objetos.length.
     */
    public static <T extends Object> List<T> toListFromArray(T[] objetos) throws Exception {
        List<T> retorno = new ArrayList<>(objetos.length);
        for (T objeto : objetos) {
            retorno.add(objeto);
        }
        return retorno;
    }

    public static void removerPropriedade(Collection<? extends Map> objetos, String nmPropriedade) throws Exception {
        for (Map objeto : objetos) {
            objeto.remove(nmPropriedade);
        }
    }

    /**
     * PropertyUtils.getProperty resolves bean getters, map keys and nested paths such as "a.b";
     * order and duplicates follow the input. The cast to T is unchecked, so a wrong type surfaces
     * only where the caller uses an element.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> montarListDePropriedade(Collection<?> objetos, String nmPropriedade) throws Exception {
        List<T> retorno = new ArrayList<>();
        for (Object objeto : objetos) {
            retorno.add((T) PropertyUtils.getProperty(objeto, nmPropriedade));
        }
        return retorno;
    }

    /**
     * The LinkedHashSet drops values equal to one already seen and keeps first-seen order, so 3,
     * 1, 3 gives [3, 1].
     */
    @SuppressWarnings("unchecked")
    public static <T> Set<T> montarSetDePropriedade(Collection<?> objetos, String nmPropriedade) throws Exception {
        Set<T> retorno = new LinkedHashSet<T>();
        for (Object objeto : objetos) {
            retorno.add((T) PropertyUtils.getProperty(objeto, nmPropriedade));
        }
        return retorno;
    }

    public static <T> T[] montarArrayDePropriedade(Collection<?> objetos, String nmPropriedade) throws Exception {
        // The array takes the nearest class shared by the values (Object[] when all are null), so
        // the result can be assigned to a typed array such as String[].
        List<Object> valores = montarListDePropriedade(objetos, nmPropriedade);
        // For Integer 1 and Long 2, tipo starts as Integer, then climbs to Number because Long is
        // not an Integer, giving a Number[]. The climb always ends, at Object at worst, and shared
        // interfaces are not considered.
        Class<?> tipo = null;
        for (Object valor : valores) {
            if (valor == null) {
                continue;
            }
            if (tipo == null) {
                tipo = valor.getClass();
            }
            while (!tipo.isInstance(valor)) {
                tipo = tipo.getSuperclass();
            }
        }
        return valores.toArray((T[]) Array.newInstance(tipo == null ? Object.class : tipo, valores.size()));
    }

    /**
     * Each row needs at least two elements. Element 1's text becomes the key and element 0's text
     * the value, so the row {10, "Ten"} maps "Ten" to "10". A null in either slot throws from
     * toString.
     */
    public static Map<String, String> montarMapDados(List<Object[]> objetos) throws Exception {
        Map<String, String> retorno = new TransferMap<>();
        for (Object[] objeto : objetos) {
            retorno.put(objeto[1].toString(), objeto[0].toString());
        }
        return retorno;
    }

    public static Map<String, String> montarMapDados(List<TransferMap<String, Object>> objetos,
            String nmChave, String nmDescricao) throws Exception {
        Map<String, String> retorno = new TransferMap<>();
        for (TransferMap<String, Object> objeto : objetos) {
            retorno.put(objeto.getString(nmDescricao), objeto.getString(nmChave));
        }
        return retorno;
    }

    public static Boolean isEmpty(Collection<?> lista) {
        if (lista == null || lista.isEmpty()) {
            return true;
        }
        return false;
    }

    public static Boolean isNotEmpty(Collection<?> lista) {
        return !isEmpty(lista);
    }

    public static String toString(List<?> lista) throws Exception {
        return toString(lista, ",");
    }

    /**
     * Writes null elements as "null" and adds the separator only after seeing another element, so
     * none trails. [1, 2, 3] with "," gives "1,2,3", and an empty list gives "".
     */
    public static String toString(List<?> lista, String separador) throws Exception {
        Iterator<?> i = lista.iterator();
        if (!i.hasNext()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (;;) {
            Object e = i.next();
            sb.append(e);
            if (!i.hasNext()) {
                return sb.toString();
            }
            sb.append(separador);
        }
    }

    /**
     * Each element is a map; its value under propriedade is appended, and a missing key appends
     * "null".
     */
    public static <K, V, T extends Map<K, V>> String toStringDePropriedade(List<T> lista,
            String propriedade, String separador) throws Exception {
        Iterator<T> i = lista.iterator();
        if (!i.hasNext()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (;;) {
            Map<K, V> e = i.next();
            sb.append(e.get(propriedade));
            if (!i.hasNext()) {
                return sb.toString();
            }
            sb.append(separador);
        }

    }

    public static Boolean containsCaseInsensitive(List<String> registros, String valor)
            throws Exception {
        // Any case of the same letters matches, so "Abc" is found for the input "abc" or "aBC".
        for (String registro : registros) {
            // valor must not be null, since the call is made on it; null entries in registros
            // never match.
            if (valor.equalsIgnoreCase(registro)) {
                return true;
            }
        }
        return false;
    }

    /**
     * null comes back for a null or empty list and also for a null first element, so null alone
     * does not tell these cases apart.
     */
    public static <T> T getPrimeiro(List<T> lista) {
        if (isEmpty(lista)) {
            return null;
        }
        return lista.get(0);
    }

    public static <T> T getUltimo(List<T> lista) {
        if (isEmpty(lista)) {
            return null;
        }
        return lista.get(lista.size() - 1);
    }

    /**
     * The element returned follows iteration order, which for a HashSet is not insertion order.
     */
    public static <T> T getPrimeiroCollection(Collection<T> lista) {
        if (isEmpty(lista)) {
            return null;
        }
        return lista.iterator().next();
    }

    public static List<String> toListString(List<?> lista) {
        if (lista == null) {
            return null;
        }
        List<String> retorno = new ArrayList<>(lista.size());
        for (Object item : lista) {
            retorno.add(item.toString());
        }
        return retorno;
    }

    public static List<Number> toListNumber(List<?> lista) throws Exception {
        if (lista == null) {
            return null;
        }
        List<Number> retorno = new ArrayList<>(lista.size());
        for (Object item : lista) {
            retorno.add(CastUtils.toNumber(item));
        }
        return retorno;

    }

    /**
     * Only objeto's runtime class is used, as the type name passed to CastUtils.toTipo:
     * Integer.valueOf(0) sends each element toward "java.lang.Integer". objeto must not be null.
     */
    public static <T extends Object> List<T> toListTipo(T objeto, List<?> lista) throws Exception {
        if (lista == null) {
            return null;
        }

        List<T> retorno = new ArrayList<>(lista.size());
        for (Object item : lista) {
            retorno.add((T) CastUtils.toTipo(objeto.getClass().getName(), item));
        }

        return retorno;

    }

    /**
     * Each chunk is a subList view backed by lista, so structural changes to lista afterwards
     * invalidate the chunks. qtdElementos must be positive or the division throws.
     */
    public static <T extends Object> List<List<T>> dividirLista(List<T> lista, int qtdElementos)
            throws Exception {

        List<List<T>> lsRetorno = new ArrayList<>();

        // For 10 elements in chunks of 3, 10 / 3 = 3 and the remainder 1 adds a fourth list,
        // giving ranges [0,3), [3,6), [6,9) and [9,10). An empty list yields no chunks.
        int qtdListas = (lista.size() / qtdElementos);

        if (((lista.size() % qtdElementos) > 0)) {
            qtdListas++;
        }

        for (int i = 0; i < qtdListas; i++) {
            if (i == (qtdListas - 1)) {
                lsRetorno.add(lista.subList(qtdElementos * i, lista.size()));
            } else {
                lsRetorno.add(
                        lista.subList(qtdElementos * i, (qtdElementos * i) + qtdElementos));
            }
        }

        return lsRetorno;
    }

    /**
     * Only a strictly smaller element replaces the candidate, so the first of equal minimums wins;
     * maior keeps the first of equal maximums the same way.
     */
    public static <T extends Comparable<T>> T menor(List<T> lista) {
        if (lista == null || lista.isEmpty()) {
            return null;
        }
        T retorno = lista.get(0);
        for (int i = 1; i < lista.size(); i++) {
            if (lista.get(i).compareTo(retorno) < 0) {
                retorno = lista.get(i);
            }
        }
        return retorno;
    }

    public static <T extends Comparable<T>> T maior(List<T> lista) {
        if (lista == null || lista.isEmpty()) {
            return null;
        }
        T retorno = lista.get(0);
        for (int i = 1; i < lista.size(); i++) {
            if (lista.get(i).compareTo(retorno) > 0) {
                retorno = lista.get(i);
            }
        }
        return retorno;
    }

    public static <T> List<T> addAll(List<T>... lists) {
        List<T> lstRetorno = new ArrayList<>();
        for (List<T> lst : lists) {
            if (!isEmpty(lst)) {
                lstRetorno.addAll(lst);
            }
        }
        return lstRetorno;
    }

    public static List<TransferMap<String, Object>> agruparSomando(
            List<TransferMap<String, Object>> lista, List<String> lstAgrupador,
            List<String> lstSoma) {
        List<TransferMap<String, Object>> lstRetorno = new ArrayList<>();
        Map<Map<String, Object>, TransferMap<String, Object>> mapAuxiliar = new HashMap<>();
        for (TransferMap<String, Object> mapAtual : lista) {
            // HashMap equality compares contents, so a fresh key map per row still finds the
            // accumulator of any earlier row with equal grouping values, nulls included.
            Map<String, Object> mapChave = new HashMap<>();
            for (String propriedade : lstAgrupador) {
                mapChave.put(propriedade, mapAtual.get(propriedade));
            }
            TransferMap<String, Object> mapSoma = mapAuxiliar.get(mapChave);
            if (mapSoma == null) {
                mapSoma = new TransferMap<>(mapChave);
                mapAuxiliar.put(mapChave, mapSoma);
                // The accumulator joins the result when created, so groups keep the order of their
                // first row.
                lstRetorno.add(mapSoma);
            }
            for (String propSoma : lstSoma) {
                Double valorSoma = mapSoma.getZeroSeNullDouble(propSoma);
                Double valorAtual = mapAtual.getZeroSeNullDouble(propSoma);
                mapSoma.put(propSoma, valorSoma + valorAtual);
            }
        }

        return lstRetorno;

    }

    public static List<Object[]> agruparSomando(List<Object[]> lista, int[] indexAgrupador,
            int[] indexSoma) {
        return agruparSomando(lista, indexAgrupador, indexSoma, true);
    }

    /**
     * indexAgrupador lists the key columns and indexSoma the columns to add. A null or empty list
     * is returned as given rather than as a new list.
     */
    public static List<Object[]> agruparSomando(List<Object[]> lista, int[] indexAgrupador,
            int[] indexSoma, boolean flSomarNull) {
        if (isEmpty(lista)) {
            return lista;
        }

        // Result rows take the first row's width, so every index used must fit that width.
        int length = lista.get(0).length;

        List<Object[]> lstRetorno = new ArrayList<>();

        Map<Map<Integer, Object>, Object[]> mapAuxiliar = new HashMap<>();
        for (Object[] objAtual : lista) {
            Map<Integer, Object> mapChave = new HashMap<>();
            for (Integer propriedade : indexAgrupador) {
                mapChave.put(propriedade, objAtual[propriedade]);
            }
            Object[] objSoma = mapAuxiliar.get(mapChave);
            if (objSoma == null) {
                // A new group row carries only the key columns; other columns stay null unless
                // seeded or summed.
                objSoma = new Object[length];

                for (Integer propriedade : mapChave.keySet()) {
                    objSoma[propriedade] = mapChave.get(propriedade);
                }

                mapAuxiliar.put(mapChave, objSoma);
                lstRetorno.add(objSoma);
                // Without null summing, sum columns are seeded with NumberUtils.ZERO_DOUBLE so the
                // first row adds onto a number rather than null.
                if (!flSomarNull) {
                    for (Integer propSoma : indexSoma) {
                        objSoma[propSoma] = NumberUtils.ZERO_DOUBLE;
                    }
                }

            }

            // SOMAR CAMPOS
            for (Integer propSoma : indexSoma) {
                if (flSomarNull) {
                    Double valorSoma = CastUtils.toDoubleZeroSeNull(objSoma[propSoma]);
                    Double valorAtual = CastUtils.toDoubleZeroSeNull(objAtual[propSoma]);
                    objSoma[propSoma] = valorSoma + valorAtual;
                } else {
                    // Once either side reads as null the column becomes null, and a null total
                    // stays null for each later row, so that group's sum stays null.
                    Double valorSoma = CastUtils.toDouble(objSoma[propSoma]);
                    Double valorAtual = CastUtils.toDouble(objAtual[propSoma]);
                    if (valorSoma == null || valorAtual == null) {
                        objSoma[propSoma] = null;
                    } else {
                        objSoma[propSoma] = valorSoma + valorAtual;
                    }
                }

            }
        }

        return lstRetorno;

    }

    /**
     * MapUtils.agrupar skips a row already in its bucket, but arrays compare by identity, so only
     * the same array instance is ever skipped.
     */
    public static TransferMap<Object, List<Object[]>> agrupar(List<Object[]> registros,
            int idxAgrupador) throws Exception {

        TransferMap<Object, List<Object[]>> retorno = new TransferMap<>();

        for (Object[] registro : registros) {
            Object vlColunaAgrupador = registro[idxAgrupador];
            MapUtils.agrupar(retorno, vlColunaAgrupador, registro);
        }

        return retorno;
    }

    /**
     * For a, b, c, d, e the halves are [a, b, c] and [d, e], since ceil(5 / 2) = 3, and the result
     * is a, d, b, e, c. The first half is never shorter, so no element is lost.
     */
    public static <T extends Object> List<T> embaralhar(List<T> lista) {
        Integer fimLista1 = (int) Math.ceil(lista.size() / (double) 2);
        List<T> coluna1 = lista.subList(0, fimLista1);
        List<T> coluna2 = lista.subList(fimLista1, lista.size());

        List<T> listaEmbaralhada = new ArrayList<>();
        for (int i = 0; i < coluna1.size(); i++) {
            listaEmbaralhada.add(coluna1.get(i));
            if (i < coluna2.size()) {
                listaEmbaralhada.add(coluna2.get(i));
            }
        }

        return listaEmbaralhada;
    }

    /**
     * The element's equals is called, so valor may be null but elements may not.
     */
    public static Integer contarOcorrencias(Collection<?> lista, Object valor) throws Exception {
        int qtOcorrencia = 0;
        for (Object registro : lista) {
            if (registro.equals(valor)) {
                qtOcorrencia++;
            }
        }
        return qtOcorrencia;
    }

    public static Integer contarOcorrencias(Collection<?> lista, String nmPropriedade,
            Object valor) throws Exception {
        List<Object> vlPropriedades = montarListDePropriedade(lista, nmPropriedade);
        int qtOcorrencia = 0;
        for (Object vlPropriedade : vlPropriedades) {
            if (ComparatorUtils.isIgual(vlPropriedade, valor)) {
                qtOcorrencia++;
            }
        }
        return qtOcorrencia;
    }

    public static Integer contarValorDistintos(Collection<?> lista, String nmPropriedade)
            throws Exception {
        Set qtDistinto = montarSetDePropriedade(lista, nmPropriedade);
        return qtDistinto.size();
    }

    /**
     * Each property value is cast to Number, so other types throw. Values for which
     * StringUtils.isNuloOuBrancoOuZero holds are skipped, and the double total goes with qtDecimal
     * to CalculationUtils.setEscala, which yields the result.
     */
    public static Double somarPropriedade(Collection<?> lista, String nmPropriedade,
            Integer qtDecimal) throws Exception {
        Double vlSomatorio = 0.0;
        for (Object registro : lista) {
            Number valor = (Number) PropertyUtils.getProperty(registro, nmPropriedade);
            if (StringUtils.isNuloOuBrancoOuZero(valor)) {
                continue;
            }
            vlSomatorio += valor.doubleValue();
        }
        return CalculationUtils.setEscala(vlSomatorio, qtDecimal);
    }

}
