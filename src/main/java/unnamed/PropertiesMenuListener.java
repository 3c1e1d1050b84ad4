package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Shows the description of the entry selected. */
class PropertiesMenuListener implements ActionListener {
	final EntryListPanel2 owner;

	PropertiesMenuListener(EntryListPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = owner.table.getSelectedRow();
		if (row > -1) {
			JOptionPane.showMessageDialog(owner, owner.tableModel.getRows().get(owner.table.convertRowIndexToModel(row)).getDescription());
		}
	}
}
