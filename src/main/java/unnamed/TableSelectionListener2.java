package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** The folders page's table: while no row is selected, the current folder's row is selected again. */
class TableSelectionListener2 implements ListSelectionListener {
	final RecentFilesPanel owner;

	TableSelectionListener2(RecentFilesPanel owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting() && owner.table.getSelectedRow() < 0) {
			int index = owner.historyModel.indexOf(owner.currentPath);
			owner.table.getSelectionModel().setSelectionInterval(index, index);
		}
	}
}
