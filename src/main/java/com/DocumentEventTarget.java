package com;

import javax.swing.event.DocumentEvent;

/** Hears every change of a text component's document (see {@link DocumentForwarder}). */
public interface DocumentEventTarget {

	void handleDocumentEvent(DocumentEvent e);
}
