package com;

/**
 * Интерфейс исходящих данных.
 */
public interface DataSink {
    /**
     * Записать байты.
     */
    @Deprecated
    void writeBytes(byte[] data);

    /**
     * Записать текст.
     */
    @Deprecated
    void writeText(String text);

    /**
     * Записать байты; по умолчанию флаг не учитывается.
     * @param data данные для записи
     * @param flush флаг
     */
    default void writeBytes(byte[] data, boolean flush) {
        writeBytes(data);
    }

    /**
     * Записать текст; по умолчанию флаг не учитывается.
     * @param text данные для записи
     * @param flush флаг
     */
    default void writeText(String text, boolean flush) {
        writeText(text);
    }
}
