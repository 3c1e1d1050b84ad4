/*
 * Builds, copies, fills and trims maps through static helpers. The copyOf methods make shallow
 * copies that share keys and values with the source. The deepCopy methods reuse the keys but pass
 * every value through ReflectionUtil.cloneAnyQuietly. hashMapOf and linkedHashMapOf read
 * alternating key and value arguments and take their exception text from errorMessages, which the
 * static initializer fills once when the class loads.
 */
package com;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    /**
     * Shallow copy: both maps hold the same value objects, so mutating a value shows through both.
     * The result is always a plain HashMap, whatever order the source kept.
     */
    public static <K, V> HashMap<K, V> copyOfMap(Map<K, V> map) {
        return new HashMap<>(map);
    }

    public static <K, V> HashMap<K, V> copyOfHashMap(HashMap<K, V> map) {
        return new HashMap<>(map);
    }

    public static <K, V> LinkedHashMap<K, V> copyOfLinkedHashMap(LinkedHashMap<K, V> map) {
        return new LinkedHashMap<>(map);
    }

    public static <K, V> BiMap<K, V> copyOfBiMap(BiMap<K, V> y) {
        return new BiMap<>(y);
    }

    public static <K, V extends Cloneable> HashMap<K, V> deepCopyMap(Map<K, V> map) {
        // The source's entry count is only a capacity hint. Keys are shared with the source, and
        // only the values go through cloneAnyQuietly.
        HashMap<K, V> result = new HashMap<>(map.size());
        for (Map.Entry<K, V> e : map.entrySet()) {
            result.put(e.getKey(), ReflectionUtil.cloneAnyQuietly(e.getValue()));
        }
        return result;
    }

    public static <K, V extends Cloneable> HashMap<K, V> deepCopyHashMap(HashMap<K, V> map) {
        HashMap<K, V> result = new HashMap<>(map.size());
        for (Map.Entry<K, V> e : map.entrySet()) {
            result.put(e.getKey(), ReflectionUtil.cloneAnyQuietly(e.getValue()));
        }
        return result;
    }

    public static <K, V extends Cloneable> LinkedHashMap<K, V> deepCopyLinkedHashMap(LinkedHashMap<K, V> map) {
        // The LinkedHashMap result follows the source's iteration order because entries are put in
        // that order.
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map.size());
        for (Map.Entry<K, V> e : map.entrySet()) {
            result.put(e.getKey(), ReflectionUtil.cloneAnyQuietly(e.getValue()));
        }
        return result;
    }

    public static <K, V extends Cloneable> BiMap<K, V> deepCopyBiMap(BiMap<K, V> y) {
        BiMap<K, V> result = new BiMap<>(y.size());
        for (Map.Entry<K, V> e : y.entrySet()) {
            result.put(e.getKey(), ReflectionUtil.cloneAnyQuietly(e.getValue()));
        }
        return result;
    }

    public static <K, V> HashMap<K, V> singletonHashMap(K key, V value) {
        HashMap<K, V> result = new HashMap<>(1);
        result.put(key, value);
        return result;
    }

    public static <K, V> HashMap<K, V> hashMapOf(Object... args) {
        // A null or empty argument array gives an empty map, not an error.
        if (args == null || args.length <= 0) {
            return new HashMap<>(0);
        }
        // Arguments must come in key-value pairs, so an odd count such as three throws with the
        // first errorMessages entry.
        if (args.length % 2 != 0) {
            throw new RuntimeException(errorMessages[0]);
        }
        HashMap<K, V> result = new HashMap<>(1);
        // Even indices are keys and odd indices are values, so ("a", 1, "b", 2) gives {a=1, b=2}.
        // A repeated key keeps its last value. The casts are unchecked, so a wrongly typed
        // argument fails only where the entry is later used as K or V.
        for (int i = 0; i < args.length; i += 2) {
            result.put((K)args[i], (V)args[i + 1]);
        }
        return result;
    }

    public static <K, V> LinkedHashMap<K, V> singletonLinkedHashMap(K key, V value) {
        LinkedHashMap<K, V> result = new LinkedHashMap<>(1);
        result.put(key, value);
        return result;
    }

    public static <K, V> LinkedHashMap<K, V> linkedHashMapOf(Object... args) {
        if (args == null || args.length <= 0) {
            return new LinkedHashMap<>(0);
        }
        if (args.length % 2 != 0) {
            // Follows the same pairing rule as hashMapOf, but an odd count uses the second
            // errorMessages entry, and the result keeps the pairs in argument order.
            throw new RuntimeException(errorMessages[1]);
        }
        LinkedHashMap<K, V> result = new LinkedHashMap<>(1);
        for (int i = 0; i < args.length; i += 2) {
            result.put((K)args[i], (V)args[i + 1]);
        }
        return result;
    }

    /** A read-only view of the map. */
    public static <K, V> Map<K, V> wrap(Map<K, V> map) {
        // Later changes to the backing map show through the view, and any write through the view
        // throws UnsupportedOperationException.
        return Collections.unmodifiableMap(map);
    }

    // removes every entry whose value equals the given one
    public static <K, V> void removeByValue(Map<K, V> map, V value) {
        // Removing through the iterator allows deletion during the walk. Calling map.remove inside
        // the loop would make the standard java.util maps throw ConcurrentModificationException.
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            if(BoundsUtil.isEqual(entry.getValue(), value)) {
                iterator.remove();
            }
        }
    }

    public static <K, V> HashMap<K, V> mergeMaps(Map<K, V>... objects) {
        // The summed size of all non-null maps is an upper bound on the result's entry count and
        // is used only as the initial capacity.
        int size = 0;
        for(Map m : objects) {
            if(m != null) size += m.size();
        }
        HashMap<K, V> result = new HashMap<>(size);
        // Maps are copied in argument order, so when a key appears in several maps the last one's
        // value wins. Null maps are skipped.
        for(Map<K, V> m : objects) {
            if(m != null) result.putAll(m);
        }
        return result;
    }

    private static final String[] errorMessages;

    // decodes the packed message table: each chunk is XOR-ed with a rotating key
    static {
        // Each decoded chunk fills the next slot of decoded. The character after a chunk gives the
        // next chunk's length, and the loop ends once index reaches packedLength.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '(';
        int index = -1;
        while (true) {
            index++;
            char[] chars = packed.substring(index, Math.min(index + chunkLength, packed.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 81;
                        break;
                    case 1:
                        key = 64;
                        break;
                    case 2:
                        key = 98;
                        break;
                    case 3:
                        key = 55;
                        break;
                    case 4:
                        key = 41;
                        break;
                    case 5:
                        key = 36;
                        break;
                    default:
                        key = 28;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (103 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            break;
        }
        errorMessages = decoded;
    }
}
