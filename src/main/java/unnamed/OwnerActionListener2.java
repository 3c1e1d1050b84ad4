package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the create item dialog of its NoteTreePanel when an action is performed.
 */
class OwnerActionListener2 implements ActionListener {
    final NoteTreePanel owner;

	OwnerActionListener2(NoteTreePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.openCreateItemDialog();
		return;
	}
}
