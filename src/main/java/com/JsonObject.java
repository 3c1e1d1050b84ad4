package com;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A JSON object: a map from property names to values, with typed getters; its text is its JSON. */
public class JsonObject extends AbstractMap<String, Object> {
    private final Map<String, Object> map;

    public JsonObject() {
        this(false);
    }

    public JsonObject(boolean ordered) {
        map = ordered ? new LinkedHashMap<>() : new HashMap<>();
    }

    /** The JSON object in the text. */
    public static JsonObject parse(String text) {
        return JsonUtils.castTo(JsonParser.parse(text), JsonObject.class, Policy.getDefault());
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    /** Nothing to prepare: the object is ready as soon as it is made. */
    public void prepare() {
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /** The value as an int; 0 when there is none. */
    public int getInt(String key) {
        Integer value = JsonUtils.toIntegerObject(get(key));
        return value == null ? 0 : value;
    }

    public long getLong(String key) {
        Long value = JsonUtils.toLongObject(get(key));
        return value == null ? 0 : value;
    }

    /** The value as a boolean; false when there is none. */
    public boolean getBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean otherwise) {
        Boolean value = JsonUtils.castToBoolean(get(key));
        return value == null ? otherwise : value;
    }

    public JsonObject getObject(String key) {
        return JsonUtils.castTo(get(key), JsonObject.class, Policy.getDefault());
    }

    public JsonObject getJsonObject(String key) {
        return getObject(key);
    }

    public JsonArray getArray(String key) {
        return JsonUtils.castTo(get(key), JsonArray.class, Policy.getDefault());
    }

    public JsonArray getJsonArray(String key) {
        return getArray(key);
    }

    @Override
    public String toString() {
        return JsonWriter.toJson(this);
    }
}
