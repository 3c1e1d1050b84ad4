/*
 * Text-field abstraction that exposes its text, listeners, SearchFieldPanel model and MatchIndex
 * options.
 */
package com;

import java.awt.event.KeyListener;

import javax.swing.event.DocumentListener;

interface TextInput {
    String getText();

    void setText(String text);

    SearchFieldPanel getModel();

    void addDocumentListener2(DocumentListener l);

    void addKeyListener(KeyListener l);

    void setOptions(MatchIndex options);
}
