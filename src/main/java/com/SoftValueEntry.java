package com;

import java.lang.ref.SoftReference;
import java.util.Map;

/** One entry of a {@link SoftValueMap}'s entry set: the key, its value while it lives, and a setter. */
class SoftValueEntry<K, V> implements Map.Entry<K, V> {
    final SoftValueMap<K, V> map;
    private final Map.Entry<K, SoftReference<V>> entry;
    private V value;

    SoftValueEntry(SoftValueMap<K, V> map, Map.Entry<K, SoftReference<V>> entry, V value) {
        this.map = map;
        this.entry = entry;
        this.value = value;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V newValue) {
        V old = value;
        value = newValue;
        map.put(entry.getKey(), newValue);
        return old;
    }
}
