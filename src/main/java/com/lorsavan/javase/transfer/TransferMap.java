/*
 * A LinkedHashMap with typed reads for values stored as plain objects, so callers skip casts. Most
 * getters read the raw value with get and hand it to a conversion in CastUtils, NumberUtils,
 * DateUtils or StringUtils. The put, set and remove helpers decide by the same checks or convert
 * the removed value. Every valuesList call rebuilds one cached list from values(), and clear
 * empties it, so each caller shares that one list.
 */
package com.lorsavan.javase.transfer;

import com.lorsavan.javase.cast.CastUtils;
import com.lorsavan.javase.date.DateUtils;
import com.lorsavan.javase.number.NumberUtils;
import com.lorsavan.javase.string.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 * Extensão do HashMap. Facilita o acesso aos valores do mapa, evitando casting excessivos.
 */
public class TransferMap<K, V> extends LinkedHashMap<K, V> implements Serializable {

    /**
     * Built from String.hashCode, whose formula is fixed, so every JVM gets the same UID; changing
     * the literal changes it and stops older serialized instances from being read.
     */
    private static final long serialVersionUID = "TransferMap".hashCode();
    /**
     * Every caller shares this one instance, so nothing may be put into it.
     */
    public static final TransferMap<String, Object> EMPTY = new TransferMap<String, Object>(1);
    /**
     * Cache filled by refreshList. The same object is returned on every valuesList call, so a
     * reference kept from an earlier call changes on the next call or on clear.
     */
    private List<V> list;

    /**
     * Keeps one list of the values, so valuesList() always returns the same List object; each
     * valuesList() call refills it in insertion order.
     */
    public TransferMap() {
        this.list = new ArrayList<V>();
    }

    public TransferMap(Map<K, V> map) {
        this();
        if (map != null) {
            // Presizes the cache to the source size; the list is filled on each valuesList() call.
            this.list = new ArrayList<V>(map.size());
            // Goes through the overridden putAll; list is already set here, so the cache exists
            // before any entry is added.
            putAll(map);
        }
    }

    /**
     * Capacity and load factor go to LinkedHashMap, and the capacity also presizes the cache; a
     * negative capacity makes the constructor throw IllegalArgumentException.
     */
    public TransferMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor);
        this.list = new ArrayList<V>(initialCapacity);
    }

    public TransferMap(int initialCapacity) {
        super(initialCapacity);
        this.list = new ArrayList<V>(initialCapacity);
    }

    /**
     * Only the runtime class of tipoRetorno is used, never its value: passing 0L asks CastUtils
     * for a Long. A null tipoRetorno throws NullPointerException.
     */
    public Object get(Object key, Object tipoRetorno) throws Exception {
        return CastUtils.toTipo(tipoRetorno.getClass(), get(key));
    }

    /**
     * Copying from itself, from null or from an empty map does nothing. The key and value casts
     * are unchecked, so wrong types surface only when a typed getter reads them.
     */
    public void setAll(Map<?, ?> m) {
        if (m == null || this == m || m.isEmpty()) {
            return;
        }
        for (Object key : m.keySet()) {
            Object valor = m.get(key);
            // Null source values are skipped, so an existing entry keeps its old value instead of
            // being cleared.
            if (valor == null) {
                continue;
            }
            set((K) key, (V) valor);
        }
    }

    public void set(K key, V value) {
        // Removing first moves the key to the end of the iteration order; a plain put on an
        // existing key keeps its old position. For {a, b}, set(a, x) gives order b, a.
        remove(key);
        put(key, value);
    }

    public Long getLong(Object key) {
        Object objeto = get(key);
        return CastUtils.toLong(objeto);
    }

    public Long[] getLongArray(Object key) {
        Object objeto = get(key);
        return CastUtils.toLongArray(objeto);
    }

    public Number[] getNumberArray(Object key) {
        Object objeto = get(key);
        return CastUtils.toNumberArray(objeto);
    }

    public List<Number> getNumberArrayList(Object key) {
        // Never returns null: an absent key or a null array gives an empty, newly built list that
        // is not linked to the map.
        List<Number> lista = new ArrayList<Number>();
        Number[] array = getNumberArray(key);
        if (array != null) {
            CollectionUtils.addAll(lista, array);
        }
        return lista;
    }

    public Long getLongZeroNull(Object key) {
        Object objeto = get(key);
        return NumberUtils.toNullSeZeroLong(objeto);
    }

    public Long getLongZeroSeNull(Object key) {
        Object objeto = get(key);
        return CastUtils.toLongZeroSeNull(objeto);
    }

    public Integer getIntegerZeroNull(Object key) {
        Object objeto = get(key);
        return NumberUtils.toNullSeZeroInteger(objeto);
    }

    public Integer getIntegerZeroSeNull(Object key) {
        Object objeto = get(key);
        return CastUtils.toIntegerZeroSeNull(objeto);
    }

    public Integer getIntegerZeroSeEmpty(Object key) {
        Object objeto = get(key);
        return CastUtils.toIntegerZeroSeEmpty(objeto);
    }

    public Integer getIntegerNullSeEmpty(Object key) {
        Object objeto = get(key);
        return CastUtils.toIntegerNullSeEmpty(objeto);
    }

    public Integer getInteger(Object key) {
        Object objeto = get(key);
        return CastUtils.toInteger(objeto);
    }

    public Integer[] getIntegerArray(Object key) {
        Object objeto = get(key);
        return CastUtils.toIntegerArray(objeto);
    }

    public Short getShortZeroNull(Object key) {
        // Unlike the Long and Integer variants, this one converts to Short first and passes that
        // Short to NumberUtils.
        Short objeto = getShort(key);
        return NumberUtils.toNullSeZeroShort(objeto);
    }

    public Short getShort(Object key) {
        Object objeto = get(key);
        return CastUtils.toShort(objeto);
    }

    public Byte getByte(Object key) {
        Object objeto = get(key);
        return CastUtils.toByte(objeto);
    }

    public Double getDouble(Object key) {
        Object objeto = get(key);
        return CastUtils.toDouble(objeto);
    }

    public Double getDoubleZeroSeNull(Object key) {
        Object objeto = get(key);
        return CastUtils.toDoubleZeroSeNull(objeto);
    }

    public Double getDoublePontoDecimal(Object key) {
        Object objeto = get(key);
        if (objeto == null) {
            return null;
        }
        // Skips CastUtils and parses toString() with the Double constructor, so only the dot
        // decimal form works: "1.5" gives 1.5, while "1,5" or "" throws NumberFormatException.
        return new Double(objeto.toString());
    }

    public Float getFloat(Object key) {
        Object objeto = get(key);
        return CastUtils.toFloat(objeto);
    }

    public Double getZeroSeNullDouble(Object key) {
        Object objeto = get(key);
        return CastUtils.toZeroSeNullDouble(objeto);
    }

    public Boolean getBooleanTrueSeNull(Object key) {
        Boolean retorno = getBoolean(key);
        // Only a missing or null-converted value gets the default; an explicit FALSE stays FALSE.
        if (retorno == null) {
            retorno = Boolean.TRUE;
        }
        return retorno;
    }

    public Boolean getBooleanFalseSeNull(Object key) {
        Boolean retorno = getBoolean(key);
        if (retorno == null) {
            retorno = Boolean.FALSE;
        }
        return retorno;
    }

    public Boolean getBoolean(Object key) {
        Object objeto = get(key);
        return CastUtils.toBoolean(objeto);
    }

    public String getStringTrim(Object key) {
        String retorno = getString(key);
        if (retorno != null) {
            return retorno.trim();
        }
        return retorno;
    }

    public String getString(Object key) {
        Object objeto = get(key);
        return CastUtils.toString(objeto);
    }

    public String getStringBrancoSeNulo(Object key) {
        // Never null, because getBrancoSeNulo returns either "" or the value's toString().
        return getBrancoSeNulo(key).toString();
    }

    /**
     * Declared as Object, but it always returns a String.
     */
    public Object getBrancoSeNulo(Object key) {
        Object objeto = get(key);
        if (objeto == null) {
            return "";
        }
        return objeto.toString();
    }

    public String getStringNullSeBranco(Object key) {
        Object objeto = getString(key);
        if (StringUtils.isNuloOuBranco(objeto)) {
            return null;
        }
        return objeto.toString();
    }

    public TransferMap<String, Object> getTransferMapComposicao(Object key) {
        // The cast throws ClassCastException when the stored value is a Map that is not a
        // TransferMap; the generic type arguments are not checked.
        return (TransferMap<String, Object>) getMap(key);
    }

    public TransferMap<String, Object> getTransferMapRegistro(Object key) {
        return (TransferMap<String, Object>) getMap(key);
    }

    public TransferMap getTransferMap(Object key) {
        return (TransferMap) getMap(key);
    }

    public TransferMap getTransferMapNewIfNull(Object key) {
        Map retorno = getMap(key);
        // The new map made for an absent key is not stored, so entries added to it are not seen by
        // this map.
        return retorno == null ? new TransferMap() : (TransferMap) retorno;
    }

    public Map getMap(Object key) {
        Object objeto = get(key);
        if (objeto == null) {
            return null;
        }
        // A value that is not a Map throws ClassCastException here; a stored Map comes back as the
        // same object, not a copy.
        return (Map) objeto;
    }

    public Date getDateMA(String keyMes, String keyAno) throws Exception {
        Integer mes = getInteger(keyMes);
        Integer ano = getInteger(keyAno);
        // Both month and year must convert to non-null Integers; if either is missing the result
        // is null. They are passed month first.
        if (mes != null && ano != null) {
            return DateUtils.retornarData(mes, ano);
        }
        return null;
    }

    public Date getDate(Object key) throws Exception {
        Object objeto = get(key);
        return CastUtils.toDate(objeto);
    }

    public Date getDatePrimeiraHora(Object key) throws Exception {
        return DateUtils.zerarHora(getDate(key));
    }

    public Date getDateUltimaHora(Object key) throws Exception {
        return DateUtils.setUltimaHora(getDate(key));
    }

    public List<String> getListOfString(Object key) {
        return getList(key);
    }

    public List<Number> getListNumber(Object key) {
        return getList(key);
    }

    public <T> List<T> getList(Object key) {
        Object objeto = get(key);
        if (objeto == null) {
            return null;
        }
        // An Object[] is copied into a new ArrayList, so changes to the result do not reach the
        // stored array. A primitive array such as int[] is not an Object[] and fails the cast
        // below.
        if (objeto instanceof Object[]) {
            List<T> retorno = new ArrayList<T>();
            CollectionUtils.addAll(retorno, (Object[]) objeto);
            objeto = retorno;
        }
        // Any other value is returned as the stored List itself, so changing it changes the map's
        // content. Element types are not checked.
        return (List<T>) objeto;
    }

    public <T extends TransferMap<String, Object>> List<T> getListOfComposicao(Object key) {
        return getListOfMap(key);
    }

    public <T extends Map<?, ?>> List<T> getListOfMap(Object key) {
        return getList(key);
    }

    public <T extends Map<?, ?>> List<T> getListOfMapWithNewIfNull(Object key) {
        return getListWithNewIfNull(key);
    }

    public <T> List<T> getListWithNewIfNull(Object key) {
        // An empty list is made only for a null result and is not put into the map.
        List<T> retorno = getList(key);
        if (retorno != null) {
            return retorno;
        }
        return new ArrayList<T>();
    }

    public Set getSet(Object key) {
        Object objeto = get(key);
        if (objeto == null) {
            return null;
        }
        return (Set) objeto;
    }

    public <T> Set<T> getSetT(Object key) {
        Object objeto = get(key);
        if (objeto == null) {
            return null;
        }
        // Does the same null check again and then casts with getSet, adding only the generic
        // element type.
        return getSet(key);
    }

    public boolean isNuloOuBrancoOuZero(Object key) {
        Object objeto = get(key);
        return StringUtils.isNuloOuBrancoOuZero(objeto);
    }

    public boolean isNotNuloOuBrancoOuZero(Object key) {
        Object objeto = get(key);
        return StringUtils.isNotNuloOuBrancoOuZero(objeto);
    }

    public boolean isNuloOuBranco(Object key) {
        Object objeto = get(key);
        return StringUtils.isNuloOuBranco(objeto);
    }

    public boolean isNotNuloOuBranco(Object key) {
        Object objeto = get(key);
        return StringUtils.isNotNuloOuBranco(objeto);
    }

    public List<V> valuesList() {
        // Refilled on every call, so a change made by any path is seen: put and remove as well
        // as putIfAbsent, replace, merge, entry setValue, keySet or an iterator.
        refreshList();
        // The caller gets the shared cache: changing it does not change the map, and the next call
        // overwrites it. Each call costs time in proportion to the map size.
        return this.list;
    }

    public Number getNumber(Object key) {
        // A value that StringUtils.isZero accepts gives null; anything else goes through getLong,
        // so the result is a Long or null.
        if (StringUtils.isZero(get(key))) {
            return null;
        }
        return getLong(key);
    }

    public Number getNumberComZero(Object key) {
        return getLong(key);
    }

    public Short getNumberZeroNull(Object key) {
        Number objeto = getNumber(key);
        return NumberUtils.toNullSeZeroShort(objeto);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        // A null map is ignored here, while LinkedHashMap.putAll itself would throw
        // NullPointerException.
        if (m == null) {
            return;
        }
        super.putAll(m);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public V putIfNull(K key, V value) {
        // A key mapped to null counts the same as an absent key. The replacing put keeps the
        // entry's position and returns that null.
        if (get(key) != null) {
            return get(key);
        }
        return put(key, value);
    }

    public V putIfNullOrEmpty(K key, V value) {
        // Replaces a value that isNotNuloOuBranco rejects, such as a blank string; put then
        // returns that old blank value.
        if (isNotNuloOuBranco(key)) {
            return get(key);
        }
        return put(key, value);
    }

    public V putIfNuloOuBrancoOuZero(K key, V value) {
        if (!isNuloOuBrancoOuZero(key)) {
            return get(key);
        }
        return put(key, value);
    }

    public void putAllIfNull(Map<K, V> map) {
        // A null map throws NullPointerException. A source null value is still stored when the key
        // is absent here.
        for (K key : map.keySet()) {
            putIfNull(key, map.get(key));
        }
    }

    private void refreshList() {
        // Clearing first keeps values from an earlier call from staying in the list; addAll takes
        // values() in insertion order.
        this.list.clear();
        this.list.addAll(values());
    }

    public Double removeDoubleZeroSeNull(Object key) {
        // An absent key removes nothing, and remove passes null to the conversion.
        return CastUtils.toDoubleZeroSeNull(remove(key));
    }

    public Integer removeIntegerZeroSeNull(Object key) {
        return CastUtils.toIntegerZeroSeNull(remove(key));
    }

    public Integer removeInteger(Object key) {
        return CastUtils.toInteger(remove(key));
    }

    public <T> T removeT(Object key) {
        // The cast is unchecked, so a wrong type only throws ClassCastException where the caller
        // assigns the result.
        return (T) remove(key);
    }

    public String removeString(Object key) {
        return CastUtils.toString(remove(key));
    }

    public String removeStringTrim(Object key) {
        String retorno = CastUtils.toString(remove(key));
        if (retorno != null) {
            return retorno.trim();
        }
        return retorno;
    }

    public void removeSeNuloOuBrancoOuZero(String key) {
        // The entry is removed only when the check passes, so a key with a real value is kept.
        if (isNuloOuBrancoOuZero(key)) {
            remove(key);
        }
    }

    public void removeSeNuloOuBranco(String key) {
        if (isNuloOuBranco(key)) {
            remove(key);
        }
    }

    public <T> T getT(Object key) {
        return (T) get(key);
    }

    @Override
    public void clear() {
        // Empties the cache directly.
        super.clear();
        // Clearing the cache here lets a list taken earlier from valuesList show empty at once,
        // without another valuesList call.
        this.list.clear();
    }

    public TransferMap<K, V> subSet(K... keys) {
        // Keys absent from this map are still added, with null values, in argument order.
        // Duplicate keys collapse: subSet("a", "x", "a") with only a present gives {a=value,
        // x=null}.
        TransferMap<K, V> retorno = new TransferMap<K, V>(keys.length);
        for (K key : keys) {
            retorno.put(key, get(key));
        }
        return retorno;
    }

    /**
     * A null source does nothing. Keys absent from mapFrom are written as null and overwrite any
     * value already here.
     */
    public void copyFrom(Map<K, V> mapFrom, K... keys) throws Exception {
        if (mapFrom == null) {
            return;
        }
        for (K key : keys) {
            put(key, mapFrom.get(key));
        }
    }

    public <T> T getFirstNotNull(K... keys) throws Exception {
        // Checks keys in argument order and returns the first non-null value; with no keys, or all
        // null, the result is null. The cast to T is unchecked.
        for (K key : keys) {
            Object value = get(key);
            if (value != null) {
                return (T) value;
            }
        }
        return null;
    }
}
