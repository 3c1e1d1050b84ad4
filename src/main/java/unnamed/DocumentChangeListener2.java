package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** As the filter field is emptied, takes its end pane away. */
class DocumentChangeListener2 implements DocumentListener {
	final AutoCompleteDialog owner;

	DocumentChangeListener2(AutoCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		owner.clearIfEmpty();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		owner.clearIfEmpty();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		owner.clearIfEmpty();
	}
}
