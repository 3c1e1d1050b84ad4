package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/** The quick-connect box's second button: a document picked in a selection dialog is opened by its title. */
class DialogActionListener implements ActionListener {
	final SearchBox owner;

	DialogActionListener(SearchBox owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SelectionDialog dialog = new SelectionDialog(SwingUtilities.getWindowAncestor(owner));
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		if (dialog.isConfirmed() && dialog.getResult() != null) {
			owner.applySearch(dialog.getResult().getTitle(), dialog.getResult().getTitle());
		}
	}
}
