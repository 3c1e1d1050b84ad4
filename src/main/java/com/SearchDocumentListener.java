package com;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Looks for the find bar's text again whenever it changes. */
class SearchDocumentListener implements DocumentListener {
	final SearchFieldPanel owner;

	SearchDocumentListener(SearchFieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		owner.syncFromText();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		owner.syncFromText();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		owner.syncFromText();
	}
}
