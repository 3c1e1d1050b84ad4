package com;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The JSON reader's configuration: the readers of types, and which classes a document may name. A class named in a
 * document is loaded only when its name starts with an accepted prefix, or when automatic types
 * are on and no denied prefix matches it.
 */
public class Policy {
    public static final Policy instance = new Policy();

    private final List<String> accepted = new CopyOnWriteArrayList<>();
    private final List<String> denied = new CopyOnWriteArrayList<>();
    private boolean autoTypeSupport;
    private final Map<Type, TypedReader> readers = new ConcurrentHashMap<>();

    public Policy() {
        for (Class<?> type : new Class<?>[] {boolean.class, Boolean.class, java.util.concurrent.atomic.AtomicBoolean.class}) {
            putReader(type, BooleanCodec.INSTANCE);
        }
        putReader(char.class, CharacterSerializer.INSTANCE);
        putReader(Character.class, CharacterSerializer.INSTANCE);
        for (Class<?> type : new Class<?>[] {int.class, Integer.class,
                java.util.concurrent.atomic.AtomicInteger.class}) {
            putReader(type, IntegerCodec.INSTANCE);
        }
        for (Class<?> type : new Class<?>[] {long.class, Long.class, java.util.concurrent.atomic.AtomicLong.class}) {
            putReader(type, LongCodec.INSTANCE);
        }
        putReader(float.class, FloatSerializer.INSTANCE);
        putReader(Float.class, FloatSerializer.INSTANCE);
        putReader(java.util.Date.class, DateCodec.INSTANCE);
        putReader(java.util.Calendar.class, CalendarConverter.INSTANCE);
        putReader(java.util.concurrent.atomic.AtomicIntegerArray.class, AtomicArrayCodec.INSTANCE);
        putReader(java.util.concurrent.atomic.AtomicLongArray.class, AtomicArrayCodec.INSTANCE);
        putReader(java.nio.ByteBuffer.class, ByteBufferSerializer.INSTANCE);
        putReader(com.google.common.collect.ArrayListMultimap.class, MultimapCodec.INSTANCE);
        putReader(StackTraceElement.class, StackTraceElementAdapter.instance);
        for (Class<?> type : new Class<?>[] {java.util.Optional.class, java.util.OptionalInt.class,
                java.util.OptionalLong.class, java.util.OptionalDouble.class}) {
            putReader(type, LogListener2.INSTANCE);
        }
    }

    public static Policy getDefault() {
        return instance;
    }

    public static Policy defaultPolicy() {
        return instance;
    }

    /** The reader registered for the type (else that of its class; arrays of objects by kind), or null when a cast will do. */
    public TypedReader getReader(Type type) {
        TypedReader reader = readers.get(type);
        if (reader == null) {
            Class<?> raw = JsonUtils.toClass(type);
            reader = readers.get(raw);
            if (reader == null && raw.isArray() && !raw.getComponentType().isPrimitive()) {
                return ArraySerializer.INSTANCE;
            }
        }
        return reader;
    }

    public void putReader(Type type, TypedReader reader) {
        readers.put(type, reader);
    }

    public void addAccept(String prefix) {
        accepted.add(prefix);
    }

    public void addDeny(String prefix) {
        denied.add(prefix);
    }

    public void setAutoTypeSupport(boolean autoTypeSupport) {
        this.autoTypeSupport = autoTypeSupport;
    }

    /**
     * The class of this name, if the document may name it: a known class, an accepted one, one
     * that fits the expected class, or, with automatic types, any class that is not denied.
     *
     * @throws TableException if the class is denied or not allowed
     */
    public Class<?> checkType(String typeName, Class<?> expectClass, int features) {
        if (typeName == null) {
            return null;
        }
        String name = typeName.replace('$', '.');
        for (String prefix : denied) {
            if (name.startsWith(prefix)) {
                throw new TableException(typeName);
            }
        }
        Class<?> mapped = JsonUtils.getMappedClass(typeName);
        if (mapped != null) {
            return mapped;
        }
        boolean allowed = autoTypeSupport || (features & Filter.SupportAutoType.mask) != 0;
        for (String prefix : accepted) {
            allowed |= name.startsWith(prefix);
        }
        Class<?> type = null;
        if (allowed || expectClass != null) {
            try {
                type = Class.forName(typeName, false, Thread.currentThread().getContextClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                type = null;
            }
        }
        if (type != null && (allowed || expectClass.isAssignableFrom(type))) {
            JsonUtils.addMapping(typeName, type);
            return type;
        }
        throw new TableException(typeName);
    }

    /** As {@link #checkType}, with automatic types as configured. */
    public Class<?> verifyType(String typeName, Class<?> expectClass) {
        return checkType(typeName, expectClass, 0);
    }
}
