package com;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes Java objects as JSON into its {@link JsonWriter2}: each value goes to the
 * {@link ObjectWriter} that its class has in the {@link ServiceRegistry}. It keeps the path of
 * what it is writing, so an object met again is written as a reference to where it was first, and
 * holds the filters that apply to every object it writes.
 */
public class JsonWriter extends ValueFilterRegistry {
    public final JsonWriter2 out;
    /** The same output as {@link #out}, as some writers name it. */
    public final JsonWriter2 writer;
    public final JsonWriter2 output;
    public final JsonWriter2 numberWriter;
    public final ServiceRegistry config;
    public PathNode2 path;
    public IdentityHashMap<Object, PathNode2> history;
    public Locale locale = Locale.getDefault();
    public TimeZone timeZone = TimeZone.getDefault();
    private int indent;

    public JsonWriter() {
        this(new JsonWriter2());
    }

    public JsonWriter(JsonWriter2 out) {
        this(out, ServiceRegistry.getDefault());
    }

    public JsonWriter(JsonWriter2 out, ServiceRegistry config) {
        this.out = out;
        this.writer = out;
        this.output = out;
        this.numberWriter = out;
        this.config = config;
    }

    /** The object as JSON text, with the given features. */
    public static String toJson(Object value, SerializerFeature... features) {
        JsonWriter2 out = new JsonWriter2();
        for (SerializerFeature feature : features) {
            out.configure(feature, true);
        }
        new JsonWriter(out).writeValue(value);
        return out.toString();
    }

    public ObjectWriter getObjectWriter(Class<?> type) {
        return config.getObjectWriter(type);
    }

    /** Enters a value: it becomes the current path, and is remembered for references. */
    public void pushContext(PathNode2 parent, Object value, Object key, int features) {
        if (out.isEnabled(SerializerFeature.DisableCircularReferenceDetect)) {
            return;
        }
        path = new PathNode2(parent, value, key, features, 0);
        if (history == null) {
            history = new IdentityHashMap<>();
        }
        history.put(value, path);
    }

    /** Whether the value has been written before, so a reference to it is written instead. */
    public boolean containsReference(Object value) {
        return history != null && !out.isEnabled(SerializerFeature.DisableCircularReferenceDetect)
                && history.containsKey(value);
    }

    /** A reference to where the value was first written: to itself, its parent, the root, or its path. */
    public void writeReference(Object value) {
        PathNode2 first = history.get(value);
        String target;
        if (path != null && value == path.value) {
            target = "@";
        } else if (path != null && path.parent != null && value == path.parent.value) {
            target = "..";
        } else if (first.parent == null) {
            target = "$";
        } else {
            target = first.toString();
        }
        out.append('{');
        out.writeName("$ref");
        out.quote(target);
        out.append('}');
    }

    public void increaseIndent() {
        indent++;
    }

    public void decreaseIndent() {
        indent--;
    }

    /** A new line and the current indent, for PrettyFormat. */
    public void println() {
        out.append('\n');
        for (int i = 0; i < indent; i++) {
            out.append('\t');
        }
    }

    public void writeNull() {
        out.writeNull();
    }

    public void writeString(String text) {
        if (text == null) {
            out.writeNull(SerializerFeature.WriteNullStringAsEmpty);
        } else {
            out.quote(text);
        }
    }

    public void write(String text) {
        writeString(text);
    }

    public void write(Object value) {
        writeValue(value);
    }

    public void writeObject(Object value) {
        writeValue(value);
    }

    public void writeValue(Object value) {
        writeValue(value, null);
    }

    /** Writes a value that stands under a name or an index of the object being written. */
    public void writeValue(Object value, Object fieldName) {
        writeValue(value, fieldName, null, 0);
    }

    void writeValue(Object value, Object fieldName, Type fieldType, int features) {
        if (value == null) {
            out.writeNull();
            return;
        }
        try {
            getObjectWriter(value.getClass()).write(this, value, fieldName, fieldType, features);
        } catch (IOException e) {
            throw new TableException(e.getMessage(), e);
        }
    }

    /** A separator, a name, and the value under it. */
    public void appendField(char separator, String name, Object value) {
        if (separator != 0) {
            out.append(separator);
        }
        out.writeName(name);
        writeValue(value, name);
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
