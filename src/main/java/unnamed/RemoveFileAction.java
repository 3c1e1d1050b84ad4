package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Takes the row selected out of a context list. */
class RemoveFileAction implements ActionListener {
	final ContextListPanel owner;

	RemoveFileAction(ContextListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Row row = owner.table.getSelectedEntry();
		if (row != null) {
			owner.model.getRows().remove(row);
			owner.model.fireTableDataChanged();
		}
	}
}
