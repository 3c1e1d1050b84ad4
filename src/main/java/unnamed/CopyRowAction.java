package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Copies the name of the selected row's record. */
class CopyRowAction implements ActionListener {
	final ContextListPanel owner;

	CopyRowAction(ContextListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Row row = owner.table.getSelectedEntry();
		if (row != null) {
			Helpers.copyText(row.getConfig().getName());
		}
	}
}
