package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** The font page's first table: the client's font becomes the one chosen. */
class TableSelectionListener implements ListSelectionListener {
	final FontPanel owner;

	TableSelectionListener(FontPanel owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		int row = owner.primaryTable.getSelectedRow();
		if (!e.getValueIsAdjusting() && row >= 0) {
			owner.primaryFontName = (String) owner.primaryModel.getValueAt(row, 0);
			owner.applyFonts();
		}
	}
}
