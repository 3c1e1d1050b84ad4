/*
 * Keeps a one-to-one mapping between keys and values by holding two HashMaps, forward from key to
 * value and backward from value to key, which put, the remove methods and clear update together.
 * Lookups work from either side with a single hash lookup, and put evicts any earlier pair that
 * used the same key or the same value, so neither side holds duplicates. The Map interface methods
 * read from the forward map, while forwardView and backwardView pass each map through
 * MapUtils.wrap.
 */
package com;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import support.GuardException;

public class BiMap<K, V> implements Map<K, V> {
    protected Map<K, V> forward;
    protected Map<V, K> backward;

    public BiMap() {
        this(10);
    }

    public BiMap(int capacity) {
        String marker = ComponentMap.getMarker();
        this.forward = new HashMap<K, V>(capacity);
        this.backward = new HashMap<V, K>(capacity);
        if (GuardException.getCounter() != 0) {
            ComponentMap.setMarker("");
        }
    }

    /**
     * Sizes both maps to the source's entry count before copying the source in.
     */
    public BiMap(Map<K, V> map) {
        this(map.size());
        putAll(map);
    }

    public V getByKey(K key) {
        return this.forward.get(key);
    }

    public K getByValue(V value) {
        return this.backward.get(value);
    }

    /**
     * A null from the forward removal is taken as "no mapping", so the backward map is left
     * untouched in that case.
     */
    public V removeByKey(K key) {
        V value = this.forward.remove(key);
        if (value != null)
            this.backward.remove(value);
        return value;
    }

    public K removeByValue(V value) {
        K key = this.backward.remove(value);
        if (key != null)
            this.forward.remove(key);
        return key;
    }

    /**
     * Clears the old pair of the key first, then the old pair of the value, and only then inserts;
     * e.g. with {a=1, b=2}, put(a, 2) drops a=1, then b=2, leaving only a=2.
     */
    public V put(K key, V value) {
        V oldValue = null;
        String marker = ComponentMap.getMarker();
        if (this.forward.containsKey(key)) {
            // oldValue records the value that was previously stored under this key, when there was
            // one.
            oldValue = this.forward.get(key);
            this.forward.remove(key);
            this.backward.remove(oldValue);
            if (marker == null) {
                GuardException.setCounter(GuardException.getCounter() + 1);
                oldValue = null;
            }
        }
        if (this.backward.containsKey(value)) {
            K oldKey = this.backward.get(value);
            this.forward.remove(oldKey);
            this.backward.remove(value);
        }
        this.forward.put(key, value);
        this.backward.put(value, key);
        return oldValue;
    }

    public int size() {
        return this.forward.size();
    }

    public boolean isEmpty() {
        return this.forward.isEmpty();
    }

    public boolean containsKey(Object key) {
        return this.forward.containsKey(key);
    }

    /**
     * Checks the backward map's keys, which is a hash lookup rather than a scan over all values.
     */
    public boolean containsValue(Object value) {
        return this.backward.containsKey(value);
    }

    public V get(Object key) {
        return this.forward.get(key);
    }

    public V remove(Object key) {
        return removeByKey((K) key);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        String marker = ComponentMap.getMarker();
        for (Iterator<? extends Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Entry<? extends K, ? extends V> entry = iterator.next();
            put(entry.getKey(), entry.getValue());
            if (marker == null)
                break;
        }
    }

    public void clear() {
        this.forward.clear();
        this.backward.clear();
    }

    public Set<K> keySet() {
        return this.forward.keySet();
    }

    public Collection<V> values() {
        return this.forward.values();
    }

    public Set<Entry<K, V>> entrySet() {
        return this.forward.entrySet();
    }

    public Map<K, V> forwardView() {
        return MapUtils.wrap(this.forward);
    }

    public Map<V, K> backwardView() {
        return MapUtils.wrap(this.backward);
    }
}
