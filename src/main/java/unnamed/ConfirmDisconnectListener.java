package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/** Asks first, then deletes the command selected in its folder's bar ({@link NodeListPanel}). */
class ConfirmDisconnectListener implements ActionListener {
	final NodeListPanel owner;

	ConfirmDisconnectListener(NodeListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (JOptionPane.showConfirmDialog(owner, "", "", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			owner.deleteItem(owner.getTree().getSelectedItem());
		}
	}
}
