package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click below the saved servers' rows takes the selection away. */
class ClickListener2 extends MouseAdapter {
	final ResultsPanel owner;

	ClickListener2(ResultsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		owner.table.clearSelection();
	}
}
