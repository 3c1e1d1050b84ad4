/*
 * Reports each document change as the full current text, which is null when the text cannot be
 * read.
 */
package com;

import javax.swing.event.DocumentEvent;

public abstract class StringDocumentListener extends DocumentChangeListener2 {
    @Override
    public void onDocumentChanged(DocumentEvent e) {
        onTextChanged(getDocumentText(e), e);
    }

    public abstract void onTextChanged(String text, DocumentEvent e);
}
