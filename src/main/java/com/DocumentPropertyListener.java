package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.Document;

/** Moves a document listener from a text component's old document to its new one. */
class DocumentPropertyListener implements PropertyChangeListener {
	final DocumentChangeListener2 listener;

	DocumentPropertyListener(DocumentChangeListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getOldValue() instanceof Document) {
			((Document) event.getOldValue()).removeDocumentListener(listener);
		}
		if (event.getNewValue() instanceof Document) {
			((Document) event.getNewValue()).addDocumentListener(listener);
		}
	}
}
