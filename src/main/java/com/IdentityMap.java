package com;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map that tells keys apart by reference (==), never by equals. Its key set and values are the
 * live views {@link KeySet} and {@link MapValuesView}.
 */
public class IdentityMap<K, V> extends AbstractMap<K, V> {
    private final IdentityHashMap<K, V> entries = new IdentityHashMap<>();
    int size;

    @Override
    public V put(K key, V value) {
        V old = entries.put(key, value);
        size = entries.size();
        return old;
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return entries.containsValue(value);
    }

    @Override
    public V remove(Object key) {
        return removeKey(key);
    }

    V removeKey(Object key) {
        V old = entries.remove(key);
        size = entries.size();
        return old;
    }

    @Override
    public void clear() {
        entries.clear();
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    Iterator<K> keyIterator() {
        return new SizedIterator<>(entries.keySet().iterator());
    }

    Iterator<V> valueIterator() {
        return new SizedIterator<>(entries.values().iterator());
    }

    @Override
    public Set<K> keySet() {
        return new KeySet(this);
    }

    @Override
    public Collection<V> values() {
        return new MapValuesView(this);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    /** Keeps the size in step when an entry is removed through an iterator. */
    private final class SizedIterator<T> implements Iterator<T> {
        private final Iterator<T> iterator;

        SizedIterator(Iterator<T> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public T next() {
            return iterator.next();
        }

        @Override
        public void remove() {
            iterator.remove();
            size = entries.size();
        }
    }
}
