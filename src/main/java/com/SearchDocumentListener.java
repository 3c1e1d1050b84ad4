package com;

import javax.swing.event.DocumentEvent;

/** Looks for the find bar's text again whenever it changes. */
class SearchDocumentListener extends DocumentChangeListener2 {
	final SearchFieldPanel owner;

	SearchDocumentListener(SearchFieldPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onDocumentChanged(DocumentEvent e) {
		owner.syncFromText();
	}
}
