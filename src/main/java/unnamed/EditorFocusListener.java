package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The node editor keeps its name as its field loses the focus. */
class EditorFocusListener extends FocusAdapter {
	final NodeNameEditor owner;

	EditorFocusListener(NodeNameEditor owner) {
		this.owner = owner;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.stopCellEditing();
	}
}
