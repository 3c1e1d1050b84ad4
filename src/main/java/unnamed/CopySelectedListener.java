/*
 * Copies the first-column value of the owner table's selected row through Helpers.copyText when an
 * action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopySelectedListener implements ActionListener
{
	final RecordDetailPanel owner;
	CopySelectedListener(RecordDetailPanel reference)
	{
		this.owner = reference;
	}
	public void actionPerformed(ActionEvent event)
	{
		int row = owner.table.getSelectedRow();
		// The selected view row is mapped to a model row first, because sorting or filtering can
		// make view and model indexes differ.
		int modelRow = owner.table.convertRowIndexToModel(row);
		String value = (String) owner.table.getModel().getValueAt(modelRow, 0);
		Helpers.copyText(value);
	}
}
