package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Shows the tags of the result whose entries are listed. */
class VariablesMenuListener implements ActionListener {
	final EntryListPanel2 owner;

	VariablesMenuListener(EntryListPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(owner, String.join("\n", owner.owner.getTags()));
	}
}
