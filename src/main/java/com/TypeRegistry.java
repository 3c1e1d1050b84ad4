/*
 * Maps type-name strings to ObjectRegistry values in a HashMap. lookup returns null for unknown
 * names and put replaces an existing entry. getEntries returns the live map, so changes made
 * through it affect later lookups.
 */
package com;

import java.util.HashMap;
import java.util.Map;

public class TypeRegistry {
    private Map<String, ObjectRegistry> entries = new HashMap<>();

    public ObjectRegistry lookup(String key) {
        return  this.entries.get(key);
    }

    public void put(String typeName, ObjectRegistry klass) {
        this.entries.put(typeName, klass);
    }

    public Map<String, ObjectRegistry> getEntries() {
        return this.entries;
    }

    public void setEntries(Map<String, ObjectRegistry> entries) {
        this.entries = entries;
    }
}
