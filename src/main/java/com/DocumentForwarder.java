/*
 * Adapts document events to a DocumentEventTarget: each insert, remove or change event is passed
 * unchanged to the handler given at construction.
 */
package com;

import javax.swing.event.DocumentEvent;

class DocumentForwarder extends DocumentChangeListener2 {
    final DocumentEventTarget handler;

    DocumentForwarder(DocumentEventTarget handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onDocumentChanged(DocumentEvent e) {
        handler.handleDocumentEvent(e);
    }
}
