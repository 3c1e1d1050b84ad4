package com;

import com.google.common.collect.Multimap;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.concurrent.atomic.DoubleAdder;
import java.util.concurrent.atomic.LongAdder;

/**
 * Which {@link ObjectWriter} writes each class as JSON: the codecs of the JSON code for their
 * classes; maps, iterables, enums, numbers, booleans, text and dates have writers
 * of their own here, and any other class is written property by property by a {@link BeanWriter}.
 */
public class ServiceRegistry {
    private static final ServiceRegistry DEFAULT = new ServiceRegistry();
    private final Map<Type, ObjectWriter> writers = new ConcurrentHashMap<>();

    public ServiceRegistry() {
        put(String.class, StringSerializer.INSTANCE);
        put(StringBuilder.class, ToStringSerializer.INSTANCE);
        put(StringBuffer.class, ToStringSerializer.INSTANCE);
        put(Boolean.class, BooleanCodec.INSTANCE);
        put(AtomicBoolean.class, AtomicArrayCodec.INSTANCE);
        put(Character.class, CharacterSerializer.INSTANCE);
        put(Integer.class, IntegerCodec.INSTANCE);
        put(Short.class, IntegerCodec.INSTANCE);
        put(Byte.class, IntegerCodec.INSTANCE);
        put(AtomicInteger.class, AtomicArrayCodec.INSTANCE);
        put(Long.class, LongCodec.INSTANCE);
        put(AtomicLong.class, AtomicArrayCodec.INSTANCE);
        put(Float.class, FloatSerializer.INSTANCE);
        put(AtomicIntegerArray.class, AtomicArrayCodec.INSTANCE);
        put(AtomicLongArray.class, AtomicArrayCodec.INSTANCE);
        put(LongAdder.class, AtomicNumberJsonSerializer.INSTANCE);
        put(DoubleAdder.class, AtomicNumberJsonSerializer.INSTANCE);
        put(Optional.class, LogListener2.INSTANCE);
        put(OptionalInt.class, LogListener2.INSTANCE);
        put(OptionalLong.class, LogListener2.INSTANCE);
        put(OptionalDouble.class, LogListener2.INSTANCE);
        for (Class<?> type : new Class<?>[] {boolean[].class, byte[].class, char[].class, short[].class, int[].class,
                long[].class, float[].class, double[].class}) {
            put(type, PrimitiveArraySerializer.INSTANCE);
        }
    }

    public static ServiceRegistry getDefault() {
        return DEFAULT;
    }

    public void put(Type type, ObjectWriter writer) {
        writers.put(type, writer);
    }

    /** Registers the writer for the class; whether the class had none before. */
    public boolean accepts(Class<?> type, ObjectWriter writer) {
        return writers.put(type, writer) == null;
    }

    /** Adds a filter for the objects of one class. */
    public void register(Class<?> type, Converter2 filter) {
        ObjectWriter writer = getObjectWriter(type);
        if (writer instanceof ValueFilterRegistry) {
            ((ValueFilterRegistry) writer).addFilter(filter);
        }
    }

    public ObjectWriter getObjectWriter(Class<?> type) {
        ObjectWriter writer = writers.get(type);
        if (writer == null) {
            writer = create(type);
            writers.put(type, writer);
        }
        return writer;
    }

    private static ObjectWriter create(Class<?> type) {
        if (Named.class.isAssignableFrom(type)) {
            return ObjectSerializer.INSTANCE;
        } else if (TypedWriter.class.isAssignableFrom(type)) {
            return NullSafeWriter.INSTANCE;
        } else if (Multimap.class.isAssignableFrom(type)) {
            return MultimapCodec.INSTANCE;
        } else if (Map.class.isAssignableFrom(type)) {
            return Builtin.MAP;
        } else if (Iterable.class.isAssignableFrom(type)) {
            return Builtin.ITERABLE;
        } else if (type.isArray()) {
            return ArraySerializer.INSTANCE;
        } else if (Enumeration.class.isAssignableFrom(type)) {
            return EnumerationSerializer.INSTANCE;
        } else if (ByteBuffer.class.isAssignableFrom(type)) {
            return ByteBufferSerializer.INSTANCE;
        } else if (Calendar.class.isAssignableFrom(type)) {
            return CalendarConverter.INSTANCE;
        } else if (type.isEnum() || type.getSuperclass() != null && type.getSuperclass().isEnum()) {
            return Builtin.ENUM;
        } else if (Number.class.isAssignableFrom(type)) {
            return Builtin.NUMBER;
        } else if (type == Boolean.class) {
            return Builtin.BOOLEAN;
        } else if (CharSequence.class.isAssignableFrom(type) || type == Character.class || type == Class.class) {
            return Builtin.TEXT;
        } else if (Date.class.isAssignableFrom(type) || Calendar.class.isAssignableFrom(type)) {
            return Builtin.DATE;
        }
        return new BeanWriter(type);
    }

    /** The writers of the plain kinds of values. */
    private enum Builtin implements ObjectWriter {
        MAP, ITERABLE, ENUM, NUMBER, BOOLEAN, TEXT, DATE;

        @Override
        public void write(JsonWriter writer, Object value, Object fieldName, Type fieldType, int features) throws IOException {
            JsonWriter2 out = writer.out;
            switch (this) {
                case MAP:
                case ITERABLE:
                    writeContainer(writer, value, fieldName);
                    break;
                case ENUM:
                    out.quote(((Enum<?>) value).name());
                    break;
                case NUMBER:
                    if (value instanceof Double || value instanceof Float) {
                        out.writeDouble(((Number) value).doubleValue());
                    } else {
                        out.write(value.toString());
                    }
                    break;
                case BOOLEAN:
                    out.writeBoolean((Boolean) value);
                    break;
                case TEXT:
                    out.quote(value instanceof Class ? ((Class<?>) value).getName() : value.toString());
                    break;
                default:
                    out.writeLong(value instanceof Calendar ? ((Calendar) value).getTimeInMillis() : ((Date) value).getTime());
            }
        }

        private void writeContainer(JsonWriter writer, Object value, Object fieldName) {
            if (writer.containsReference(value)) {
                writer.writeReference(value);
                return;
            }
            JsonWriter2 out = writer.out;
            PathNode2 parent = writer.path;
            writer.pushContext(parent, value, fieldName, 0);
            try {
                if (this == MAP) {
                    out.append('{');
                    char separator = 0;
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        if (entry.getValue() == null && !out.isEnabled(SerializerFeature.WriteMapNullValue)) {
                            continue;
                        }
                        writer.appendField(separator, String.valueOf(entry.getKey()), entry.getValue());
                        separator = ',';
                    }
                    out.append('}');
                    return;
                }
                out.append('[');
                int index = 0;
                for (Object item : (Iterable<?>) value) {
                    item(writer, index++, item);
                }
                out.append(']');
            } finally {
                writer.path = parent;
            }
        }

        private static void item(JsonWriter writer, int index, Object item) {
            if (index > 0) {
                writer.out.append(',');
            }
            if (item != null && writer.containsReference(item)) {
                writer.writeReference(item);
            } else {
                writer.writeValue(item, index);
            }
        }
    }
}
