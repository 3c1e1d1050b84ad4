package com;

/** The entry of the JSON code: text to values and values to text. */
public final class JsonParser {
    /** The property that names an object's class. */
    public static final String DEFAULT_TYPE_KEY = "@type";
    public static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private JsonParser() {
    }

    /** The value that the whole text holds; null for null text. */
    public static Object parse(String text) {
        if (text == null) {
            return null;
        }
        DeserializerContext parser = new DeserializerContext(text);
        Object value = parser.parse();
        if (!parser.atEnd()) {
            throw new TableException("text after the value at " + parser.lexer.pos());
        }
        return value;
    }

    /** The value that the whole text holds, as the given type. */
    public static <T> T parse(String text, java.lang.reflect.Type type) {
        if (text == null) {
            return null;
        }
        DeserializerContext parser = new DeserializerContext(text);
        T value = parser.read(type);
        if (!parser.atEnd()) {
            throw new TableException("text after the value at " + parser.lexer.pos());
        }
        return value;
    }

    public static String toJson(Object value, SerializerFeature... features) {
        return JsonWriter.toJson(value, features);
    }
}
