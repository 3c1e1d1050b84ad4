/*
 * Holds a key, a display label and a FileHeader handler. toString shows the label, while compareTo
 * orders items by key, so a sorted list is ordered by key but shows labels.
 */
package com;

public class ComparableItem implements Comparable<ComparableItem> {

    private String key;
    private String label;
    private FileHeader handler;

    ComparableItem(String key, String label, FileHeader handler) {
        this.setKey(key);
        this.setLabel(label);
        this.setHandler(handler);
    }

    public String getKey() {
        return key;
    }

    void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    void setLabel(String label) {
        this.label = label;
    }

    public FileHeader getHandler() {
        return handler;
    }

    void setHandler(FileHeader handler) {
        this.handler = handler;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public int compareTo(ComparableItem o) {
        // Uses String.compareTo on the keys, so the order is case-sensitive and lexicographic; a
        // null key throws NullPointerException.
        return this.key.compareTo(o.getKey());
    }
}
