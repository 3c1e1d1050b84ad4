package com;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

/**
 * Reads JSON text into values: objects as {@link JsonObject}s, arrays as {@link JsonArray}s,
 * strings, numbers (Integer, Long or BigInteger; BigDecimal with a fraction), booleans and null.
 * {@link #read(Type)} turns what it reads into a given type, through the {@link TypedReader} that
 * the {@link Policy} has for it or else by a cast. It keeps the path of what it is reading.
 */
public class DeserializerContext {
    /** Obfuscator guard array; its callers take their normal path while it is unset. */
    private static int[] flagTable;

    public final JsonLexer lexer;
    /** The same lexer as {@link #lexer}, as the path readers name it. */
    public final JsonLexer source;
    private final Policy config;
    private PathNode context;
    private InternTable symbols;

    public DeserializerContext(String text) {
        this(text, Policy.getDefault());
    }

    public DeserializerContext(String text, Policy config) {
        this(text, config, 0);
    }

    public DeserializerContext(String text, Policy config, int features) {
        this.lexer = new JsonLexer(text, features);
        this.source = lexer;
        this.config = config;
        lexer.nextToken();
    }

    public DeserializerContext(char[] text, int length, Policy config, int features) {
        this(new String(text, 0, length), config, features);
    }

    static int[] probe() {
        return flagTable;
    }

    static int[] getFlagTable() {
        return flagTable;
    }

    public Policy config() {
        return config;
    }

    public PathNode context() {
        return context;
    }

    public InternTable getSymbolTable() {
        if (symbols == null) {
            symbols = new InternTable(4095);
        }
        return symbols;
    }

    /** Reads the value at the current token, and moves past it. */
    public Object parse() {
        return parse(null);
    }

    private Object parse(Object fieldName) {
        Object value;
        switch (lexer.token()) {
            case JsonLexer.LBRACE:
                return parseInto(new JsonObject(true), fieldName);
            case JsonLexer.LBRACKET:
                JsonArray array = new JsonArray();
                parseInto(null, array, fieldName);
                return array;
            case JsonLexer.LITERAL_STRING:
                value = lexer.stringValue();
                break;
            case JsonLexer.LITERAL_INT:
                value = lexer.integerValue();
                break;
            case JsonLexer.LITERAL_FLOAT:
                value = lexer.decimalValue();
                break;
            case JsonLexer.TRUE:
                value = Boolean.TRUE;
                break;
            case JsonLexer.FALSE:
                value = Boolean.FALSE;
                break;
            case JsonLexer.NULL:
                value = null;
                break;
            default:
                throw new TableException("syntax error at " + lexer.pos() + ", token " + lexer.token());
        }
        lexer.nextToken();
        return value;
    }

    public Object value() {
        return parse();
    }

    public Object next() {
        return parse();
    }

    public Object readObject() {
        return parse();
    }

    public Object getCurrent() {
        return parse();
    }

    public Object readValue() {
        return parse();
    }

    /** Reads the object at the current token into the map. */
    public JsonObject readMap() {
        JsonObject map = new JsonObject(true);
        parseInto(map);
        return map;
    }

    public Object parseInto(Map map) {
        return parseInto(map, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object parseInto(Map map, Object fieldName) {
        if (lexer.token() == JsonLexer.NULL) {
            lexer.nextToken();
            return null;
        }
        expect(JsonLexer.LBRACE);
        return readMembers(map, fieldName, name -> map.put(name, parse(name)));
    }

    /**
     * Reads the object that starts at the current '{' into the target: for each property, the
     * member reader is given its name and reads its value. The target is the current path meanwhile.
     */
    private Object readMembers(Object target, Object fieldName, java.util.function.Consumer<String> member) {
        PathNode parent = context;
        context = new PathNode(parent, target, fieldName);
        try {
            while (true) {
                String name = lexer.scanFieldName(null);
                if (name == null) {
                    break;
                }
                lexer.nextTokenAfterColon(0);
                member.accept(name);
                if (lexer.token() == JsonLexer.RBRACE) {
                    break;
                }
                expect(JsonLexer.COMMA);
            }
            lexer.nextToken();
            return target;
        } finally {
            context = parent;
        }
    }

    /** Reads the array at the current token into the collection, each item as the element type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void parseInto(Type elementType, Collection collection, Object fieldName) {
        if (lexer.token() == JsonLexer.NULL) {
            lexer.nextToken();
            return;
        }
        expect(JsonLexer.LBRACKET);
        PathNode parent = context;
        context = new PathNode(parent, collection, fieldName);
        try {
            lexer.nextToken();
            for (int index = 0; lexer.token() != JsonLexer.RBRACKET; index++) {
                collection.add(elementType == null ? parse(index) : read(elementType, index));
                if (lexer.token() == JsonLexer.RBRACKET) {
                    break;
                }
                expect(JsonLexer.COMMA);
                lexer.nextToken();
            }
            lexer.nextToken();
        } finally {
            context = parent;
        }
    }

    public void readArray(Collection collection) {
        parseInto(null, collection, null);
    }

    /** Reads the value at the current token as the given type. */
    public <T> T read(Type type) {
        return read(type, null);
    }

    /**
     * A registered reader reads its types; collections, maps and plain beans are read item by item
     * as their declared types; anything else is read as it stands and cast.
     */
    @SuppressWarnings("unchecked")
    private <T> T read(Type type, Object fieldName) {
        TypedReader reader = config.getReader(type);
        if (reader != null) {
            return reader.deserialize(this, type, fieldName);
        }
        Class<?> raw = JsonUtils.toClass(type);
        if (lexer.token() == JsonLexer.LBRACKET && Collection.class.isAssignableFrom(raw)) {
            Collection<Object> items = JsonUtils.newCollection(raw, typeArgument(type, 0));
            parseInto(typeArgument(type, 0), items, fieldName);
            return (T) items;
        }
        if (lexer.token() == JsonLexer.LBRACE && (Map.class.isAssignableFrom(raw) || isPlainBean(raw))) {
            return (T) readObject(raw, type, fieldName);
        }
        return JsonUtils.castTo(parse(fieldName), type, config);
    }

    private static boolean isPlainBean(Class<?> raw) {
        return !raw.isInterface() && !java.lang.reflect.Modifier.isAbstract(raw.getModifiers()) && !raw.isArray()
                && raw.getAnnotation(SubTypes.class) == null && !raw.getName().startsWith("java.");
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof java.lang.reflect.ParameterizedType
                ? ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    /** A map's entries, each value read as the map's value type, or a bean's properties, each read as its own type. */
    @SuppressWarnings("unchecked")
    private Object readObject(Class<?> raw, Type type, Object fieldName) {
        if (Map.class.isAssignableFrom(raw)) {
            Map<Object, Object> map = JsonUtils.newMap(raw);
            return readMembers(map, fieldName, name ->
                    map.put(JsonUtils.castTo(name, typeArgument(type, 0), config), read(typeArgument(type, 1), name)));
        }
        Object bean = JsonUtils.newInstance(raw);
        return readMembers(bean, fieldName, name -> {
            java.lang.reflect.Member property = JsonUtils.property(raw, name);
            if (property == null) {
                parse(name);
            } else {
                context.type = JsonUtils.propertyType(property);
                JsonUtils.setProperty(bean, property, read(context.type, name));
            }
        });
    }

    /** Reads the object at the current token into the properties of an existing instance. */
    public Object populate(Object instance, Object fieldName) {
        JsonObject values = new JsonObject(true);
        parseInto(values, fieldName);
        return JsonUtils.setProperties(instance, values, config);
    }

    /** Whether the whole text has been read. */
    public boolean atEnd() {
        return lexer.token() == JsonLexer.EOF;
    }

    private void expect(int token) {
        if (lexer.token() != token) {
            throw new TableException("syntax error at " + lexer.pos() + ", expected token " + token + " but was " + lexer.token());
        }
    }
}
