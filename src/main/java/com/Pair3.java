/*
 * Key of two Element references compared by identity: equals needs both to be the same objects,
 * and hashCode combines their identity hashes as 31*h(first) + h(second), so a pair and its swap
 * normally hash differently. A static String array is also held through setCache and getCache.
 */
package com;

public class Pair3 {
    public final Element first;
    public final Element second;

    public Pair3(Element first, Element second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object o) {
        if (o instanceof Pair3) {
            Pair3 p = (Pair3) o;
            return p.first == this.first && p.second == this.second;
        }
        return false;
    }

    public int hashCode() {
        return 31 * System.identityHashCode(first) + System.identityHashCode(second);
    }

    public static void setCache(String[] cache) {
        Pair3.cache = cache;
    }

    public static String[] getCache() {
        return cache;
    }

    private static String[] cache;

    static {
        if (Pair3.getCache() != null) {
            Pair3.setCache(new String[4]);
        }
    }
}
