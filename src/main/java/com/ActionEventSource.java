package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Keeps action listeners and tells them of an action later, on the event dispatch thread, through
 * an {@link ActionNotifier}. Also holds an obfuscator guard array that its callers read as unset.
 */
public class ActionEventSource {
    private static String[] flags;
    private final List<ActionListener> listeners = new CopyOnWriteArrayList<>();

    public void addActionListener(ActionListener listener) {
        listeners.add(listener);
    }

    public void removeActionListener(ActionListener listener) {
        listeners.remove(listener);
    }

    public void fireActionPerformed(ActionEvent event) {
        SwingUtilities.invokeLater(new ActionNotifier(this, listeners, event));
    }

    static String[] getFlags() {
        return flags;
    }
}
