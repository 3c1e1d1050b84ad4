/*
 * Copies the priority of the selected row's entry to the clipboard as text through
 * Helpers.copyText. The view row is converted to a model row first, so the lookup stays correct
 * when the table is sorted or filtered.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RowSelectionListener2 implements ActionListener {
	final ContextListPanel presenter;
	RowSelectionListener2(ContextListPanel p) {
		this.presenter =p;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final int selection = this.presenter.table.getSelectedRow();
		final int r = this.presenter.table
		.convertRowIndexToModel(selection);
		final ConfigEntry3 item = this.presenter.model
		.getRows().get(r).getEntry();
		Helpers.copyText(item.getPriority()+"");
	}
}
