package com;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Type helpers of the JSON reader and writer: classes known by name, fields, and value casts. */
public final class JsonUtils {
    private static final ConcurrentMap<String, Class<?>> mappings = new ConcurrentHashMap<>();

    static {
        for (Class<?> type : new Class<?>[] {Object.class, String.class, Boolean.class, Character.class, Byte.class,
                Short.class, Integer.class, Long.class, Float.class, Double.class, Number.class,
                java.math.BigInteger.class, java.math.BigDecimal.class, java.util.Date.class, java.util.HashMap.class,
                java.util.LinkedHashMap.class, java.util.TreeMap.class, java.util.ArrayList.class,
                java.util.LinkedList.class, java.util.HashSet.class, java.util.LinkedHashSet.class,
                java.util.TreeSet.class, boolean.class, char.class, byte.class, short.class, int.class, long.class,
                float.class, double.class}) {
            mappings.put(type.getName(), type);
        }
    }

    private JsonUtils() {
    }

    /** A class that the JSON code already knows by this name, or null. */
    public static Class<?> getMappedClass(String name) {
        return mappings.get(name);
    }

    public static void addMapping(String name, Class<?> type) {
        mappings.put(name, type);
    }

    /** The field of this name among the declared fields of the class or its superclasses, or null. */
    public static Field findField(Class<?> type, String name, Field[] declaredFields) {
        for (Field field : declaredFields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        Class<?> parent = type.getSuperclass();
        if (parent == null || parent == Object.class) {
            return null;
        }
        return findField(parent, name, parent.getDeclaredFields());
    }
}
