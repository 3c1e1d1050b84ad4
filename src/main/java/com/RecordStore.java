package com;

public interface RecordStore {
    int append(String key, byte[] data);

    void register(EncryptionMethod encryptionMethod, SettingsSource settingsSource);

    void put(String key, String value);

    void putEntry(String key, String value, byte[] data);

    String getName();

    EncryptionMethod[] listAll();

    EncryptionMethod[] findAll(String key, String value);
}
