/*
 * Declares a string-keyed writer whose put overloads combine a key with an optional name, a
 * Storable class or a plain value, and an optional pair of boolean options. remove, putAll for a
 * whole ComponentBinding3, flush, close and commit complete the contract.
 */
package com;

public interface ContextWriter
        extends Marker
{
    void remove(String key);

    <T extends Storable> void put(String key, Class<T> type);

    void put(String key, Object value);

    <T extends Storable> void put(String key, String name, Class<T> type);

    void put(String key, String name, Object value);

    void put(String key, String name);

    void put(String key, boolean option1, boolean option2);

    <T extends Storable> void put(String key, Class<T> type, boolean option1, boolean option2);

    void put(String key, Object value, boolean option1, boolean option2);

    <T extends Storable> void put(String key, String name, Class<T> type, boolean option1, boolean option2);

    void put(String key, String name, Object value, boolean option1, boolean option2);

    void putAll(ComponentBinding3 binding);

    void flush();

    void close();

    void commit();
}
