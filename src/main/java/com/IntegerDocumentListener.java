/*
 * Parses the whole document text as an int on each change. Empty, non-numeric, out-of-range or
 * unreadable text is reported as null.
 */
package com;

import javax.swing.event.DocumentEvent;

public abstract class IntegerDocumentListener extends DocumentChangeListener2 {
    @Override
    public void onDocumentChanged(DocumentEvent e) {
        try {
            onIntegerChanged(Integer.valueOf(Integer.parseInt(getDocumentText(e))), e);
        } catch (final Throwable ignored) {
            onIntegerChanged(null, e);
        }
    }

    public abstract void onIntegerChanged(Integer i, DocumentEvent e);
}
