/*
 * Contract for a named store that takes string-keyed entries, registers HostKey objects and
 * returns HostKey arrays for all or for matching entries.
 */
package com;

import com.jcraft.jsch.HostKey;

public interface RecordStore {
    int append(String key, byte[] data);

    void register(HostKey encryptionMethod, SettingsSource settingsSource);

    void put(String key, String value);

    void putEntry(String key, String value, byte[] data);

    String getName();

    HostKey[] listAll();

    HostKey[] findAll(String key, String value);
}
