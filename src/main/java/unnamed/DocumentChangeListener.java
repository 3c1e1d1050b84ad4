package unnamed;

import javax.swing.event.DocumentEvent;

import com.DocumentChangeListener2;

/** Filters the frame's lines again whenever its search text changes. */
class DocumentChangeListener extends DocumentChangeListener2 {
	final SearchFrame owner;

	DocumentChangeListener(SearchFrame owner) {
		this.owner = owner;
	}

	@Override
	public void onDocumentChanged(DocumentEvent e) {
		owner.refresh();
	}
}
