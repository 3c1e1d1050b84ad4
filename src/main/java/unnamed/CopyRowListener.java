package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Copies the description of the selected row's record. */
class CopyRowListener implements ActionListener {
	final ContextListPanel owner;

	CopyRowListener(ContextListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Row row = owner.table.getSelectedEntry();
		if (row != null) {
			Helpers.copyText(row.getConfig().getDescription());
		}
	}
}
