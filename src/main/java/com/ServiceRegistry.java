package com;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Which {@link ObjectWriter} writes each class as JSON. Registered writers come first; maps,
 * iterables, arrays, enums, numbers, booleans, text and dates have writers of their own here, and
 * any other class is written property by property by a {@link BeanWriter}.
 */
public class ServiceRegistry {
    private static final ServiceRegistry DEFAULT = new ServiceRegistry();
    private final Map<Type, ObjectWriter> writers = new ConcurrentHashMap<>();

    public ServiceRegistry() {
        put(String.class, StringSerializer.INSTANCE);
        put(StringBuilder.class, ToStringSerializer.INSTANCE);
        put(StringBuffer.class, ToStringSerializer.INSTANCE);
    }

    public static ServiceRegistry getDefault() {
        return DEFAULT;
    }

    public void put(Type type, ObjectWriter writer) {
        writers.put(type, writer);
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
        if (Map.class.isAssignableFrom(type)) {
            return Builtin.MAP;
        } else if (Iterable.class.isAssignableFrom(type)) {
            return Builtin.ITERABLE;
        } else if (type.isArray()) {
            return Builtin.ARRAY;
        } else if (type.isEnum() || type.getSuperclass() != null && type.getSuperclass().isEnum()) {
            return Builtin.ENUM;
        } else if (Number.class.isAssignableFrom(type)) {
            return Builtin.NUMBER;
        } else if (type == Boolean.class || type == AtomicBoolean.class) {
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
        MAP, ITERABLE, ARRAY, ENUM, NUMBER, BOOLEAN, TEXT, DATE;

        @Override
        public void write(JsonWriter writer, Object value, Object fieldName, Type fieldType, int features) throws IOException {
            JsonWriter2 out = writer.out;
            switch (this) {
                case MAP:
                case ITERABLE:
                case ARRAY:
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
                    out.writeBoolean(value instanceof AtomicBoolean ? ((AtomicBoolean) value).get() : (Boolean) value);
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
                if (this == ARRAY) {
                    for (int length = Array.getLength(value); index < length; index++) {
                        item(writer, index, Array.get(value, index));
                    }
                } else {
                    for (Object item : (Iterable<?>) value) {
                        item(writer, index++, item);
                    }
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
