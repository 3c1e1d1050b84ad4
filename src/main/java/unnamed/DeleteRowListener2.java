package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** The saved servers' button that forgets the selected server, once asked. */
class DeleteRowListener2 implements ActionListener {
	final ResultsPanel owner;

	DeleteRowListener2(ResultsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int row = owner.table.getSelectedRow();
		if (row > -1 && JOptionPane.showConfirmDialog(owner, "", "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			AppContext.getInstance().getResultStore().getEntries().remove(owner.model.getRow(row));
			AppContext.getInstance().saveSettings();
			owner.refreshTable();
		}
	}
}
