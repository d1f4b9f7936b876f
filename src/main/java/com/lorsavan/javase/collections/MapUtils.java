/*
 * Builds TransferMap indexes from lists of records and reshapes maps. The agrupar family appends
 * each record to a per-key ArrayList created on the key's first use, skipping a record already
 * present unless duplicates are allowed; mapAgrupandoList and ListUtils.agrupar route through
 * these overloads. mapAgrupando and mapAgrupandoRegistro instead store one value per key and throw
 * on a repeated key. The rest creates maps from key/value varargs, inverts maps, picks the first
 * non-null value among keys and checks required keys.
 */
package com.lorsavan.javase.collections;

import com.lorsavan.javase.exception.ExceptionUtils;
import com.lorsavan.javase.transfer.TransferMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapUtils {

    public static Boolean isEmpty(Map<?, ?> map) {
        if (map == null || map.isEmpty()) {
            return true;
        }
        return false;
    }

    public static Boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static <K> TransferMap<K, List<TransferMap<String, Object>>> agrupar(
            List<TransferMap<String, Object>> registros, String nmPropriedadeAgrupador)
            throws Exception {
        // Duplicates are not allowed by default, so a record equal to one already in its group is
        // dropped.
        return agrupar(registros, nmPropriedadeAgrupador, Boolean.FALSE);
    }

    public static <K> TransferMap<K, List<TransferMap<String, Object>>> agrupar(
            List<TransferMap<String, Object>> registros, String nmPropriedadeAgrupador,
            Boolean flPermitirDuplicado) throws Exception {

        TransferMap<K, List<TransferMap<String, Object>>> retorno = new TransferMap<>();

        for (TransferMap<String, Object> registro : registros) {
            K vlColunaAgrupador = (K) registro.get(nmPropriedadeAgrupador);
            // Resolves to the overload taking TransferMap records and a flag, the most specific
            // match for these argument types.
            MapUtils.agrupar(retorno, vlColunaAgrupador, registro, flPermitirDuplicado);
        }

        return retorno;
    }

    /**
     * Groups only the values of nmPropriedadeValor through agruparList, which always drops
     * repeats: rows (A, 1), (A, 1), (B, 2) give A to [1] and B to [2].
     */
    public static <K, T> TransferMap<K, List<T>> agrupar(List<TransferMap<String, Object>> registros,
            String nmPropriedadeAgrupador, String nmPropriedadeValor) throws Exception {
        TransferMap<K, List<T>> retorno = new TransferMap<>();

        for (TransferMap<String, Object> registro : registros) {
            K vlColunaAgrupador = (K) registro.get(nmPropriedadeAgrupador);
            T vlColunaValor = (T) registro.get(nmPropriedadeValor);

            agruparList(retorno, vlColunaAgrupador, vlColunaValor);
        }

        return retorno;
    }

    public static <T> void agrupar(TransferMap<T, List<TransferMap<String, Object>>> registros,
            T chave, TransferMap<String, Object> registro) throws Exception {
        agrupar(registros, chave, registro, Boolean.FALSE);
    }

    /**
     * On a key's first use a new list is stored before the record is added, so later calls with an
     * equal key append to it. The contains check scans the list, so without duplicates a group of
     * n records costs about n²/2 equals calls.
     */
    public static <T> void agrupar(TransferMap<T, List<TransferMap<String, Object>>> registros,
            T chave, TransferMap<String, Object> registro, Boolean flPermitirDuplicado)
            throws Exception {

        List<TransferMap<String, Object>> lista = registros.get(chave);

        if (lista == null) {
            lista = new ArrayList<>(4);
            registros.put(chave, lista);
        }
        if (flPermitirDuplicado || !lista.contains(registro)) {
            lista.add(registro);
        }
    }

    public static <T> void agrupar(Map<T, List<Map<String, Object>>> registros,
            T chave, Map<String, Object> registro, Boolean flPermitirDuplicado)
            throws Exception {

        List<Map<String, Object>> lista = registros.get(chave);

        if (lista == null) {
            lista = new ArrayList<>(4);
            registros.put(chave, lista);
        }
        if (flPermitirDuplicado || !lista.contains(registro)) {
            lista.add(registro);
        }
    }

    public static <T, M> void agrupar(TransferMap<T, List<M>> registros, T chave, M registro)
            throws Exception {
        agrupar(registros, chave, registro, Boolean.FALSE);
    }

    /**
     * Generic form for any value type; contains relies on equals, so for arrays only the same
     * instance counts as a duplicate.
     */
    public static <T, M> void agrupar(TransferMap<T, List<M>> registros, T chave, M registro,
            Boolean flPermitirDuplicado) throws Exception {

        List<M> lista = registros.get(chave);

        if (lista == null) {
            lista = new ArrayList<>(4);
            registros.put(chave, lista);
        }
        if (flPermitirDuplicado || !lista.contains(registro)) {
            lista.add(registro);
        }
    }

    /**
     * Mapeia os registros em um chave valor.
     * 
     * @param registros registros a serem mapeados
     * @param nmPropriedadeAgrupador propriedade que será a chave
     * @param nmPropriedadeValor propriedade que será o valor. Null significa que o valor será o
     *            registro.
     */
    public static <K, V> TransferMap<K, V> mapAgrupando(List<TransferMap<String, Object>> registros,
            String nmPropriedadeAgrupador, String nmPropriedadeValor) throws Exception {

        TransferMap<K, V> retorno = new TransferMap<>(registros.size());

        for (TransferMap<String, Object> registro : registros) {
            K vlColunaAgrupador = (K) registro.get(nmPropriedadeAgrupador);
            // A repeated key throws even when the value would be the same; a null
            // nmPropriedadeValor stores the whole record as the value.
            if (retorno.containsKey(vlColunaAgrupador)) {
                ExceptionUtils.lancarRuntimeException(
                        "A chave " + vlColunaAgrupador + " j\u00e1 est\u00e1 no retorno.");
            }

            V vlColunaValor = null;
            if (nmPropriedadeValor == null) {
                vlColunaValor = (V) registro;
            } else {
                vlColunaValor = (V) registro.get(nmPropriedadeValor);
            }
            retorno.put(vlColunaAgrupador, vlColunaValor);
        }

        return retorno;
    }

    /**
     * Semelhante ao mapAgrupando, porem ao ter mais de uma chave com mesmo valor, ele cria uma
     * lista com estes valores.
     * 
     * @param registros registros a serem mapeados
     * @param nmPropriedadeAgrupador propriedade que será a chave
     * @param nmPropriedadeValor propriedade que será o valor. Null significa que o valor será o
     *            registro.
     */
    public static <K, V> TransferMap<K, List<V>> mapAgrupandoValorList(
            List<TransferMap<String, Object>> registros, String nmPropriedadeAgrupador,
            String nmPropriedadeValor) throws Exception {

        TransferMap<K, List<V>> retorno = new TransferMap<>();

        for (TransferMap<String, Object> registro : registros) {
            K vlColunaAgrupador = (K) registro.get(nmPropriedadeAgrupador);
            // Unlike mapAgrupando, a repeated key appends, and repeated values are kept. The put
            // after the add stores the list under the key however getListWithNewIfNull supplied
            // it.
            List<V> lsValor = retorno.getListWithNewIfNull(vlColunaAgrupador);

            V vlColunaValor = null;
            if (nmPropriedadeValor == null) {
                vlColunaValor = (V) registro;
            } else {
                vlColunaValor = (V) registro.get(nmPropriedadeValor);
            }
            lsValor.add(vlColunaValor);
            retorno.put(vlColunaAgrupador, lsValor);
        }

        return retorno;
    }

    /**
     * Semelhante ao mapAgrupandoValorList, porem nao usa uma propriedade como valor, pois o valor
     * sera o proprio registro.
     */
    public static <T> TransferMap<T, List<TransferMap<String, Object>>> mapAgrupandoList(
            List<TransferMap<String, Object>> registros, String nmPropriedadeAgrupador)
            throws Exception {

        TransferMap<T, List<TransferMap<String, Object>>> retorno = new TransferMap<>();

        for (TransferMap<String, Object> registro : registros) {
            T vlColunaAgrupador = (T) registro.get(nmPropriedadeAgrupador);
            // The three-argument agrupar is used, so a record equal to one already in its group is
            // not added twice.
            agrupar(retorno, vlColunaAgrupador, registro);
        }

        return retorno;
    }

    /**
     * Mapeia a lista em um map, tendo como chave a nmPropriedadeAgrupador e valor o proprio
     * registro.
     */
    public static <K> TransferMap<K, TransferMap<String, Object>> mapAgrupandoRegistro(
            List<? extends Map> registros, String nmPropriedadeAgrupador) throws Exception {
        // Null or empty input gives a new empty map rather than null, unlike
        // montarMapDePropriedade.
        if (ListUtils.isEmpty(registros)) {
            return new TransferMap<>(0);
        }

        TransferMap<K, TransferMap<String, Object>> retorno = new TransferMap<>(registros.size());

        for (Map<String, Object> registro : registros) {
            K vlColunaAgrupador = (K) registro.get(nmPropriedadeAgrupador);
            if (retorno.containsKey(vlColunaAgrupador)) {
                ExceptionUtils.lancarRuntimeException(
                        "A chave " + vlColunaAgrupador + " j\u00e1 est\u00e1 no retorno.");
            }

            // Plain maps are wrapped in a TransferMap so each stored value has the declared type;
            // TransferMap records are stored as they are.
            if (!(registro instanceof TransferMap)) {
                registro = new TransferMap<>(registro);
            }
            retorno.put(vlColunaAgrupador, (TransferMap<String, Object>) registro);
        }

        return retorno;
    }

    public static <K, T> void agruparList(TransferMap<K, List<T>> registros, K chave, T valor)
            throws Exception {
        // Unlike agrupar, there is no duplicate flag: a value already in the key's list is never
        // added again.
        List<T> lista = registros.get(chave);

        if (lista == null) {
            lista = new ArrayList<>(4);
            registros.put(chave, lista);
        }
        if (!lista.contains(valor)) {
            lista.add(valor);
        }
    }

    /**
     * Same as criar but lets the caller choose key and value types; the cast is unchecked, and
     * keys are still the text of each key argument.
     */
    public static <K, V> TransferMap<K, V> criarT(Object... keyValues) {
        return (TransferMap<K, V>) toMap(keyValues);
    }

    public static TransferMap<String, Object> criar(Object... keyValues) {
        return toMap(keyValues);
    }

    /**
     * Cria uma instancia de map.
     * 
     * @param keyValues formato: chave1, vl1, chave2,vl2...
     */
    public static TransferMap<String, Object> toMap(Object[] keyValues) {
        if (keyValues == null) {
            return null;
        }
        // Reads the array in pairs, key then value, turning each key into its toString text: ("a",
        // 1, "b", 2) gives a to 1 and b to 2. A key must not be null, and an empty array gives an
        // empty map.
        TransferMap<String, Object> retorno = new TransferMap<>(keyValues.length / 2);
        for (int i = 0; i < keyValues.length; i = i + 2) {
            retorno.put(keyValues[i].toString(), keyValues[i + 1]);
        }
        return retorno;
    }

    /**
     * Re-keys each map by its own value under chave; when two maps share that value, the later one
     * replaces the earlier under Map.put. An empty or null list gives null.
     */
    public static <K, V, M extends java.util.Map<K, V>> TransferMap<V, M> montarMapDePropriedade(
            List<M> lista, K chave) throws Exception {
        if (ListUtils.isEmpty(lista)) {
            return null;
        }

        TransferMap<V, M> retorno = new TransferMap<>();

        for (M map : lista) {
            retorno.put(map.get(chave), map);
        }

        return retorno;
    }

    /**
     * Collects the value under chave from each map in list order, with null for a missing key; an
     * empty or null list gives null rather than an empty list.
     */
    public static List<Object> montarListDePropriedade(List<TransferMap<?, ?>> lista, Object chave) {
        if (ListUtils.isEmpty(lista)) {
            return null;
        }

        List<Object> retorno = new ArrayList<>();

        for (TransferMap<?, ?> map : lista) {
            retorno.add(map.get(chave));
        }

        return retorno;
    }

    public static <K, V> TransferMap<?, ?> inverteMap(Map<K, V> map) throws Exception {
        return inverteMap(map, false);
    }

    /**
     * @see org.apache.commons.collections.MapUtils.invertMap
     */
    public static <K, V> TransferMap<?, ?> inverteMap(Map<K, V> map, boolean forParaIterable)
            throws Exception {
        // Without expansion, commons-collections MapUtils.invertMap does the swap and the result
        // is wrapped in a new TransferMap; when several keys share a value, only one of them
        // survives as the new value.
        if (!forParaIterable) {
            return new TransferMap<> ( org.apache.commons.collections.MapUtils.invertMap(map));
        }

        TransferMap<Object, Object> retorno = new TransferMap<>();

        for (K key : map.keySet()) {
            V value = map.get(key);

            // Iterable values are expanded so each element points back to its key: {a=[1, 2], b=3}
            // gives 1 to a, 2 to a and 3 to b. An element found under two keys ends up with the
            // key iterated last.
            if (value instanceof Iterable) {
                for (Object objeto : (Iterable) value) {
                    retorno.put(objeto, key);
                }
            } else {
                retorno.put(value, key);
            }
        }

        return retorno;
    }

    /**
     * Retorna o primeiro valor encontrado dentro das chaves passadas.
     * 
     * @param map map a ser avaliado
     * @param keys chaves a serem avaliadas. Ex: 'c1', 'c2', 'c3'.
     */
    public static <K, T> T getFirstNotNull(Map<K, T> map, K... keys) throws Exception {
        // Keys are tried in the order given and the first non-null value wins: for keys c1 and c2,
        // with c1 absent and c2 set, c2's value is returned; if none is set, the result is null.
        for (K key : keys) {
            T value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static TransferMap<String, String> castToString(Map<?, ?> map) throws Exception {
        TransferMap<String, String> retorno = new TransferMap<>(map.size());
        for (Object key : map.keySet()) {
            // Both keys and values become their toString text, so neither may be null.
            retorno.put(key.toString(), map.get(key).toString());
        }
        return retorno;
    }

    public static void validarKeyObrigatorio(Map<?, ?> map, Object... keys) throws Exception {
        for (Object key : keys) {
            // A key fails when it is absent or mapped to null. The NullPointerException carries
            // the key's text as its message, and checking stops at the first failing key.
            if (!(map.containsKey(key) && map.get(key) != null)) {
                throw new NullPointerException(key.toString());
            }
        }
    }

}
