package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** The font page's second table: the font for Chinese, Japanese and Korean becomes the one chosen. */
class RowSelectionHandler implements ListSelectionListener {
	final FontPanel owner;

	RowSelectionHandler(FontPanel owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		int row = owner.secondaryTable.getSelectedRow();
		if (!e.getValueIsAdjusting() && row >= 0) {
			owner.secondaryFontName = (String) owner.secondaryModel.getValueAt(row, 0);
			owner.applyFonts();
		}
	}
}
