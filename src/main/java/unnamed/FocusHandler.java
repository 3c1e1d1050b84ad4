package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Selects the quick-connect box's text as it gains the focus, so that what is typed replaces it. */
class FocusHandler extends FocusAdapter {
	final SearchBox owner;

	FocusHandler(SearchBox owner) {
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent e) {
		owner.inputField.selectAll();
	}
}
