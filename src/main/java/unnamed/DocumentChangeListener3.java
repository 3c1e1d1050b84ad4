package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Filters the popup's items again as the filter field's text changes, its text kept; a change that
 * the popup made itself (it is blocked then) is let pass once.
 */
class DocumentChangeListener3 implements DocumentListener {
	final AutoCompleteDialog owner;

	DocumentChangeListener3(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	private void filter() {
		if (owner.blocked) {
			owner.blocked = false;
			return;
		}
		// the field's text may not change while its listeners hear of a change
		SwingUtilities.invokeLater(() -> {
			owner.keepText = true;
			owner.refreshItems();
			owner.showPopup();
		});
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		filter();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		filter();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
	}
}
