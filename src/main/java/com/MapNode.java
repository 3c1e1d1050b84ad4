package com;

/**
 * A single entry of a chained hash map.
 */
public final class MapNode<K, V> {
    public final K key;
    public V value;
    public final MapNode<K, V> next;

    public final int hash;

    public MapNode(K key, V value, int hash, MapNode<K, V> next) {
        this.key = key;
        this.value = value;
        this.next = next;
        this.hash = hash;
    }
}
