package com;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes an object as a JSON object of its properties: its public getters and public fields, by
 * name, in the order that {@link GeoJsonType} gives and else alphabetically. A property marked
 * {@link JsonAccess} with serialize off is left out; null values only with WriteMapNullValue.
 * The writer's filters and the class's own filters decide and change what is written.
 */
final class BeanWriter extends ValueFilterRegistry implements ObjectWriter {
    private final Class<?> type;
    private final List<Member> members = new ArrayList<>();
    private final List<MemberDescriptor> descriptors = new ArrayList<>();

    BeanWriter(Class<?> type) {
        this.type = type;
        Map<String, Member> found = new TreeMap<>();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && writable(field.getAnnotation(JsonAccess.class))) {
                found.put(field.getName(), field);
            }
        }
        for (Method method : type.getMethods()) {
            String name = propertyName(method);
            if (name != null) {
                if (writable(method.getAnnotation(JsonAccess.class))) {
                    found.put(name, method);
                } else {
                    found.remove(name);
                }
            }
        }
        GeoJsonType order = type.getAnnotation(GeoJsonType.class);
        List<String> names = new ArrayList<>(order == null ? List.of() : Arrays.asList(order.properties()));
        names.retainAll(found.keySet());
        for (String name : found.keySet()) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        for (String name : names) {
            Member member = found.get(name);
            members.add(member);
            Type valueType = member instanceof Field ? ((Field) member).getGenericType() : ((Method) member).getGenericReturnType();
            descriptors.add(new MemberDescriptor(type, name, valueType, null, 0, false));
        }
    }

    private static boolean writable(JsonAccess access) {
        return access == null || access.serialize();
    }

    /** The property that a public getter reads, or null for any other method. */
    private static String propertyName(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        int start;
        if (name.startsWith("get") && name.length() > 3) {
            start = 3;
        } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
            start = 2;
        } else {
            return null;
        }
        return Character.toLowerCase(name.charAt(start)) + name.substring(start + 1);
    }

    @Override
    public void write(JsonWriter writer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonWriter2 out = writer.out;
        if (object == null) {
            out.writeNull();
            return;
        }
        if (writer.containsReference(object)) {
            writer.writeReference(object);
            return;
        }
        PathNode2 parent = writer.path;
        writer.pushContext(parent, object, fieldName, features);
        try {
            out.append('{');
            char separator = 0;
            if (out.isEnabled(SerializerFeature.WriteClassName) && object.getClass() != fieldType) {
                out.writeName("@type");
                out.quote(type.getName());
                separator = ',';
            }
            separator = writeAround(writer, object, separator, false);
            for (int i = 0; i < members.size(); i++) {
                MemberDescriptor descriptor = descriptors.get(i);
                String name = descriptor.getName();
                if (!applyContextFilters(writer, object, name)) {
                    continue;
                }
                Object value = read(members.get(i), object);
                if (!applyBeforeFilters(writer, object, name, value)) {
                    continue;
                }
                value = processValue(writer, descriptor, object, name, value);
                name = applyValueFilters(writer, object, name, value);
                if (value == null && !out.isEnabled(SerializerFeature.WriteMapNullValue)) {
                    continue;
                }
                if (separator != 0) {
                    out.append(separator);
                }
                out.writeName(name);
                writer.writeValue(value, name, descriptor.getType(), descriptor.getModifiers());
                separator = ',';
            }
            writeAround(writer, object, separator, true);
            out.append('}');
        } finally {
            writer.path = parent;
        }
    }

    /** Lets the writer's and the class's object writers add fields, before or after the properties. */
    private char writeAround(JsonWriter writer, Object object, char separator, boolean after) {
        for (ValueFilterRegistry registry : new ValueFilterRegistry[] {writer, this}) {
            List<? extends AbstractObjectWriter> list = after ? registry.nameFilters : registry.propertyFilters;
            if (list != null) {
                for (AbstractObjectWriter filter : list) {
                    if (after || !(filter instanceof AfterObjectWriter)) {
                        separator = filter.writeValue(writer, object, separator);
                    }
                }
            }
        }
        return separator;
    }

    private static Object read(Member member, Object object) {
        try {
            return member instanceof Field ? ((Field) member).get(object) : ((Method) member).invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new TableException(member.getName(), e);
        }
    }
}
