/*
 * Gives every Listener callback an empty body so subclasses override only the event they forward.
 * It also holds a shared static names array.
 */
package com;

import java.util.List;

public abstract class ListenerAdapter2<T extends Plugin> implements Listener<T> {
    private static String[] names;

    public ListenerAdapter2() {
    }

    @Override
    public void setFlag(String name, boolean value) {
    }

    @Override
    public void setOption(String name, boolean value) {
    }

    @Override
    public void setItems(List<FileEntry<T>> entries) {
    }

    @Override
    public void setValues(List<T> values) {
    }

    public static void setNames(String[] names) {
        ListenerAdapter2.names = names;
    }

    public static String[] getNames() {
        return names;
    }

    static {
        // The array is created with five empty slots only if nothing has set it yet.
        if (getNames() == null) {
            setNames(new String[5]);
        }
    }
}
