package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Filters the frame's lines again whenever its search text changes. */
class DocumentChangeListener implements DocumentListener {
	final SearchFrame owner;

	DocumentChangeListener(SearchFrame owner) {
		this.owner = owner;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		owner.refresh();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		owner.refresh();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		owner.refresh();
	}
}
