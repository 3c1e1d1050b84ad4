/*
 * Hash map keyed by reference identity, using System.identityHashCode masked to a fixed bucket
 * count with chained MapNode entries. It never grows, so capacity must be a power of two for the
 * mask to reach every bucket: 8192 gives mask 0x1FFF. get and put compare keys with ==, findClass
 * and size scan every bucket, and only clear removes entries.
 */
package com;

import java.util.Arrays;

public class IdentityMap2<K, V> {
    private final MapNode<K, V>[] buckets;
    private final int mask;

    public IdentityMap2() {
        this(8192);
    }

    public IdentityMap2(int capacity) {
        mask = capacity - 1;
        buckets = new MapNode[capacity];
    }

    public final V get(K key) {
        int hash = System.identityHashCode(key) & mask;
        MapNode<K, V> n = buckets[hash];
        while (n != null) {
            if (key == n.key) return n.value;
            n = n.next;
        }
        return null;
    }

    /**
     * Finds a stored class key by its fully qualified name.
     */
    public Class findClass(String cn) {
        boolean clz = true;
        for (MapNode<K, V> n : buckets) {
            if (n != null) {
                while (n != null) {
                    clz = n.key instanceof Class;
                    // Non-Class keys are skipped, and the first matching Class in bucket order
                    // wins, so two classes with the same name return whichever is met first.
                    if (clz && ((Class) n.key).getName().equals(cn)) {
                        return (Class) n.key;
                    }
                    n = n.next;
                }
            }
        }
        return null;
    }

    /**
     * Returns true when an existing key's value was replaced and false when a new entry was added.
     */
    public boolean put(K key, V value) {
        int i;
        int hash = (i = System.identityHashCode(key)) & mask;
        MapNode<K, V> n = buckets[hash];
        while (n != null) {
            if (key == n.key) {
                n.value = value;
                return true;
            }
            n = n.next;
        }
        // New nodes go at the head of the chain and store the full identity hash i, not the masked
        // bucket index.
        n = buckets[hash] = new MapNode<K, V>(key, value, i, buckets[hash]);
        return false;
    }

    public void clear() {
        Arrays.fill(buckets, null);
    }

    /**
     * Counts the entries by walking all buckets.
     *
     * @return the number of entries
     */
    public int size() {
        int count = 0;
        for (MapNode<K, V> n : buckets) {
            while (n != null) {
                count++;
                n = n.next;
            }
        }
        return count;
    }
}
