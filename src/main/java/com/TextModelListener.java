/*
 * On each document change, stores the full text in the owner's textModel, then calls refresh so
 * that it sees the new text.
 */
package com;

import javax.swing.event.DocumentEvent;

class TextModelListener extends StringDocumentListener {
    final ViewController owner;

    TextModelListener(ViewController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onTextChanged(String text, DocumentEvent e) {
        owner.textModel.setText(text);
        owner.refresh();
    }
}
