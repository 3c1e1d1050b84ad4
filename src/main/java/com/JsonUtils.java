package com;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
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

    /** The 64-bit FNV-1a hash of a name, by which the path readers look properties up. */
    public static long hash64(String text) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < text.length(); i++) {
            hash ^= text.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    /** A name made of identifier characters only, the same for the same text: its hash in hexadecimal. */
    public static String encode(String text) {
        return Long.toHexString(hash64(text));
    }

    /** The class that a type stands for: the raw class of a generic type, Object for the unknown. */
    public static Class<?> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return toClass(((ParameterizedType) type).getRawType());
        } else if (type instanceof GenericArrayType) {
            return Array.newInstance(toClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof TypeVariable && ((TypeVariable<?>) type).getBounds().length > 0) {
            return toClass(((TypeVariable<?>) type).getBounds()[0]);
        } else if (type instanceof WildcardType) {
            return toClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /** The type that an Optional holds: its type argument, or Object when it has none. */
    public static Type rawClass(Type type) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == java.util.Optional.class) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    public static boolean isNumeric(String text) {
        if (text.isEmpty()) {
            return false;
        }
        for (int i = text.charAt(0) == '-' && text.length() > 1 ? 1 : 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }

    /** The long value of a decimal without a fraction; one that does not fit fails. */
    public static long longValueOf(BigDecimal value) {
        return value.scale() <= 0 || value.stripTrailingZeros().scale() <= 0 ? value.longValueExact() : value.longValue();
    }

    public static int parseTwoDigits(char c0, char c1) {
        return digit(c0) * 10 + digit(c1);
    }

    public static int parseFourDigits(char c0, char c1, char c2, char c3) {
        return parseTwoDigits(c0, c1) * 100 + parseTwoDigits(c2, c3);
    }

    public static int parseNineDigits(char c0, char c1, char c2, char c3, char c4, char c5, char c6, char c7, char c8) {
        return parseFourDigits(c0, c1, c2, c3) * 100000 + parseFourDigits(c4, c5, c6, c7) * 10 + digit(c8);
    }

    private static int digit(char c) {
        if (c < '0' || c > '9') {
            throw new NumberFormatException(String.valueOf(c));
        }
        return c - '0';
    }

    public static Integer toIntegerObject(Object value) {
        if (value == null || value instanceof String && (((String) value).isEmpty() || "null".equals(value))) {
            return null;
        } else if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof BigDecimal) {
            return ((BigDecimal) value).intValueExact();
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return new BigDecimal(value.toString().trim()).intValueExact();
    }

    public static Integer toInteger(Object value) {
        return toIntegerObject(value);
    }

    public static Long toLongObject(Object value) {
        if (value == null || value instanceof String && (((String) value).isEmpty() || "null".equals(value))) {
            return null;
        } else if (value instanceof BigDecimal) {
            return longValueOf((BigDecimal) value);
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        } else if (value instanceof Calendar) {
            return ((Calendar) value).getTimeInMillis();
        }
        return new BigDecimal(value.toString().trim()).longValueExact();
    }

    public static Long toLong(Object value) {
        return toLongObject(value);
    }

    public static Double toDouble(Object value) {
        if (value == null || value instanceof String && (((String) value).isEmpty() || "null".equals(value))) {
            return null;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1.0 : 0.0;
        }
        return Double.parseDouble(value.toString().trim());
    }

    public static Float castToFloat(Object value) {
        Double number = toDouble(value);
        return number == null ? null : number.floatValue();
    }

    public static Boolean castToBoolean(Object value) {
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        String text = value.toString().trim();
        if (text.isEmpty() || "null".equals(text)) {
            return null;
        } else if ("true".equalsIgnoreCase(text) || "1".equals(text) || "Y".equalsIgnoreCase(text)) {
            return Boolean.TRUE;
        } else if ("false".equalsIgnoreCase(text) || "0".equals(text) || "N".equalsIgnoreCase(text)) {
            return Boolean.FALSE;
        }
        throw new TableException("can not cast to boolean, value : " + text);
    }

    /** The value as a character: a one-character string, or a character code. */
    public static Character cast(Object value) {
        if (value == null || value instanceof Character) {
            return (Character) value;
        } else if (value instanceof Number) {
            return (char) ((Number) value).intValue();
        }
        String text = value.toString();
        if (text.length() != 1) {
            throw new TableException("can not cast to char, value : " + text);
        }
        return text.charAt(0);
    }

    /** The value as a java.sql.Date. */
    public static java.sql.Date f(Object value) {
        Long millis = toMillis(value);
        return millis == null ? null : new java.sql.Date(millis);
    }

    /** The value as a java.sql.Time. */
    public static java.sql.Time n(Object value) {
        Long millis = toMillis(value);
        return millis == null ? null : new java.sql.Time(millis);
    }

    /** The value as a java.sql.Timestamp. */
    public static java.sql.Timestamp d(Object value) {
        Long millis = toMillis(value);
        return millis == null ? null : new java.sql.Timestamp(millis);
    }

    private static Long toMillis(Object value) {
        if (value instanceof String && !isNumeric((String) value)) {
            return java.sql.Timestamp.valueOf((String) value).getTime();
        }
        return toLongObject(value);
    }

    public static <T> T castTo(Object value, Class<T> type, Policy policy) {
        return castTo(value, (Type) type, policy);
    }

    /**
     * The value as the given type: JSON objects and arrays become beans, maps, collections and
     * arrays of the type's element types; texts and numbers become numbers, booleans, characters,
     * enums and dates. A class named in an object's type key must pass the policy.
     */
    @SuppressWarnings("unchecked")
    public static <T> T castTo(Object value, Type type, Policy policy) {
        Class<?> raw = toClass(type);
        if (value == null) {
            if (raw == boolean.class) {
                return (T) Boolean.FALSE;
            }
            return raw.isPrimitive() && raw != void.class ? castTo(0, (Type) raw, policy) : null;
        }
        if (raw.isInstance(value) && !(type instanceof ParameterizedType) && !raw.isArray()) {
            return (T) value;
        }
        if (raw == Object.class) {
            return (T) value;
        } else if (raw == String.class) {
            return (T) value.toString();
        } else if (raw == int.class || raw == Integer.class) {
            return (T) toIntegerObject(value);
        } else if (raw == long.class || raw == Long.class) {
            return (T) toLongObject(value);
        } else if (raw == short.class || raw == Short.class) {
            return (T) (Short) toIntegerObject(value).shortValue();
        } else if (raw == byte.class || raw == Byte.class) {
            return (T) (Byte) toIntegerObject(value).byteValue();
        } else if (raw == double.class || raw == Double.class) {
            return (T) toDouble(value);
        } else if (raw == float.class || raw == Float.class) {
            return (T) castToFloat(value);
        } else if (raw == boolean.class || raw == Boolean.class) {
            return (T) castToBoolean(value);
        } else if (raw == char.class || raw == Character.class) {
            return (T) cast(value);
        } else if (raw == BigDecimal.class) {
            return (T) new BigDecimal(value.toString());
        } else if (raw == BigInteger.class) {
            return (T) new BigInteger(value.toString());
        } else if (raw.isEnum()) {
            return (T) castToEnum(value, raw);
        } else if (Date.class.isAssignableFrom(raw)) {
            Long millis = toMillis(value);
            return (T) (raw == Date.class ? new Date(millis) : raw == java.sql.Date.class ? f(value)
                    : raw == java.sql.Time.class ? n(value) : d(value));
        } else if (Calendar.class.isAssignableFrom(raw)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(toMillis(value));
            return (T) calendar;
        } else if (raw.isArray()) {
            return (T) castToArray(value, raw.getComponentType(), type, policy);
        } else if (Collection.class.isAssignableFrom(raw)) {
            return (T) castToCollection(value, raw, elementType(type, 0), policy);
        } else if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
            return (T) castToMap((Map<?, ?>) value, raw, elementType(type, 0), elementType(type, 1), policy);
        } else if (value instanceof Map) {
            return (T) castToBean((Map<?, ?>) value, raw, policy);
        }
        throw new TableException("can not cast to " + type.getTypeName() + ", value : " + value);
    }

    private static Type elementType(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    private static Object castToEnum(Object value, Class<?> type) {
        Object[] constants = type.getEnumConstants();
        if (value instanceof Number) {
            return constants[((Number) value).intValue()];
        }
        for (Object constant : constants) {
            if (((Enum<?>) constant).name().equals(value.toString())) {
                return constant;
            }
        }
        throw new TableException("no " + type.getName() + " named " + value);
    }

    private static Object castToArray(Object value, Class<?> componentClass, Type type, Policy policy) {
        Type component = type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : componentClass;
        List<?> items = value instanceof Collection ? new ArrayList<>((Collection<?>) value) : singleOrArray(value);
        Object array = Array.newInstance(componentClass, items.size());
        for (int i = 0; i < items.size(); i++) {
            Array.set(array, i, castTo(items.get(i), component, policy));
        }
        return array;
    }

    private static List<?> singleOrArray(Object value) {
        if (!value.getClass().isArray()) {
            return List.of(value);
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < Array.getLength(value); i++) {
            items.add(Array.get(value, i));
        }
        return items;
    }

    private static Collection<Object> castToCollection(Object value, Class<?> raw, Type element, Policy policy) {
        Collection<Object> result = newCollection(raw, element);
        for (Object item : value instanceof Collection ? (Collection<?>) value : singleOrArray(value)) {
            result.add(castTo(item, element, policy));
        }
        return result;
    }

    /** An empty collection of the class, or of a plain class that implements it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Collection<Object> newCollection(Class<?> raw, Type element) {
        if (raw == JsonArray.class) {
            return new JsonArray();
        } else if (EnumSet.class.isAssignableFrom(raw)) {
            return (Collection) EnumSet.noneOf((Class) toClass(element));
        } else if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) {
            return (Collection<Object>) newInstance(raw);
        } else if (SortedSet.class.isAssignableFrom(raw)) {
            return new TreeSet<>();
        } else if (Set.class.isAssignableFrom(raw)) {
            return new HashSet<>();
        }
        return new ArrayList<>();
    }

    private static Map<Object, Object> castToMap(Map<?, ?> value, Class<?> raw, Type keyType, Type valueType, Policy policy) {
        Map<Object, Object> result = newMap(raw);
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            result.put(castTo(entry.getKey(), keyType, policy), castTo(entry.getValue(), valueType, policy));
        }
        return result;
    }

    /** An empty map of the class, or of a plain class that implements it. */
    @SuppressWarnings("unchecked")
    static Map<Object, Object> newMap(Class<?> raw) {
        if (raw == JsonObject.class) {
            return (Map<Object, Object>) (Map<?, ?>) new JsonObject(true);
        } else if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) {
            return (Map<Object, Object>) newInstance(raw);
        } else if (SortedMap.class.isAssignableFrom(raw)) {
            return new TreeMap<>();
        } else if (ConcurrentMap.class.isAssignableFrom(raw)) {
            return new ConcurrentHashMap<>();
        }
        return new LinkedHashMap<>();
    }

    /**
     * A bean made with its no-argument constructor, each entry set through its setter or public
     * field; a type key names the subclass, which the policy must allow.
     */
    private static Object castToBean(Map<?, ?> value, Class<?> raw, Policy policy) {
        Object typeName = value.get(JsonParser.DEFAULT_TYPE_KEY);
        if (typeName instanceof String && policy != null) {
            Class<?> named = policy.checkType((String) typeName, raw, 0);
            if (named != null && raw.isAssignableFrom(named)) {
                raw = named;
            }
        }
        SubTypes subTypes = raw.getAnnotation(SubTypes.class);
        if (subTypes != null && value.get(subTypes.property()) != null) {
            for (Class<?> subType : subTypes.types()) {
                GeoJsonType name = subType.getAnnotation(GeoJsonType.class);
                if (name != null && name.name().equals(value.get(subTypes.property()))) {
                    raw = subType;
                }
            }
        }
        return setProperties(newInstance(raw), value, policy);
    }

    /** Sets each entry of the map on the bean, through its setter or public field, cast to their type. */
    public static Object setProperties(Object bean, Map<?, ?> value, Policy policy) {
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            Member property = property(bean.getClass(), String.valueOf(entry.getKey()));
            if (property != null) {
                setProperty(bean, property, castTo(entry.getValue(), propertyType(property), policy));
            }
        }
        return bean;
    }

    /** The setter, or else the public field, through which the named property of the class is set; or null. */
    static Member property(Class<?> raw, String name) {
        for (Method method : raw.getMethods()) {
            String methodName = method.getName();
            if (methodName.length() > 3 && methodName.startsWith("set") && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())
                    && name.equals(Character.toLowerCase(methodName.charAt(3)) + methodName.substring(4))) {
                JsonAccess access = method.getAnnotation(JsonAccess.class);
                return access == null || access.deserialize() ? method : null;
            }
        }
        Field field = findField(raw, name, raw.getDeclaredFields());
        return field != null && Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                && !Modifier.isFinal(field.getModifiers()) ? field : null;
    }

    static Type propertyType(Member property) {
        return property instanceof Method ? ((Method) property).getGenericParameterTypes()[0] : ((Field) property).getGenericType();
    }

    static void setProperty(Object bean, Member property, Object value) {
        try {
            if (property instanceof Method) {
                ((Method) property).invoke(bean, value);
            } else {
                ((Field) property).set(bean, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new TableException("can not set " + property.getName() + " of " + bean.getClass().getName(), e);
        }
    }

    static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new TableException("can not create " + type.getName(), e);
        }
    }
}
