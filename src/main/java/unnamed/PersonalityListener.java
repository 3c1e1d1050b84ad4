package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Shows the label of the row selected in a context list. */
class PersonalityListener implements ActionListener {
	final ContextListPanel owner;

	PersonalityListener(ContextListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Row row = owner.table.getSelectedEntry();
		if (row != null) {
			JOptionPane.showMessageDialog(owner, row.getLabel());
		}
	}
}
