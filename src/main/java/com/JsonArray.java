package com;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A JSON array: a list of values with typed getters; its text is its JSON. While it is read into a
 * Java array, it knows that array and its element type.
 */
public class JsonArray extends ArrayList<Object> {
    private Object backing;
    private Class<?> elementType;

    public JsonArray() {
    }

    public JsonArray(int capacity) {
        super(capacity);
    }

    public JsonArray(Collection<?> items) {
        super(items);
    }

    public static JsonArray parse(String text) {
        return JsonUtils.castTo(JsonParser.parse(text), JsonArray.class, Policy.getDefault());
    }

    public int getInt(int index) {
        Integer value = JsonUtils.toIntegerObject(get(index));
        return value == null ? 0 : value;
    }

    public long getLong(int index) {
        Long value = JsonUtils.toLongObject(get(index));
        return value == null ? 0 : value;
    }

    public String getString(int index) {
        Object value = get(index);
        return value == null ? null : value.toString();
    }

    public JsonObject getObject(int index) {
        return JsonUtils.castTo(get(index), JsonObject.class, Policy.getDefault());
    }

    public JsonObject getJsonObject(int index) {
        return getObject(index);
    }

    public Object getBacking() {
        return backing;
    }

    public void setBacking(Object backing) {
        this.backing = backing;
    }

    public Class<?> getElementType() {
        return elementType;
    }

    public void setElementType(Class<?> elementType) {
        this.elementType = elementType;
    }

    @Override
    public String toString() {
        return JsonWriter.toJson(this);
    }
}
