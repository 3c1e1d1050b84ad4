/*
 * Funnels the insert, remove and attribute-change callbacks of DocumentListener into one abstract
 * onDocumentChanged, and gives subclasses a helper that reads the document's whole text.
 */
package com;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public abstract class DocumentChangeListener2 implements DocumentListener {
    @Override
    public void insertUpdate(DocumentEvent e) {
        onDocumentChanged(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        onDocumentChanged(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        onDocumentChanged(e);
    }

    public abstract void onDocumentChanged(DocumentEvent e);

    /**
     * Reads from offset 0 for the document's full length, so the result is the entire current
     * text. A BadLocationException leaves it null, which callers must accept.
     */
    protected String getDocumentText(DocumentEvent e) {
        var doc = e.getDocument();
        String newText = null;
        try {
            newText = doc.getText(0, doc.getLength());

        } catch (final BadLocationException ex) {
            // The text stays null when it cannot be read.
        }
        return newText;
    }
}
