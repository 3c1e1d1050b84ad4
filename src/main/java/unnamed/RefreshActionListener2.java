package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Copies the text of the command selected in its folder's bar ({@link NodeListPanel}) to the clipboard. */
class RefreshActionListener2 implements ActionListener {
	final NodeListPanel owner;

	RefreshActionListener2(NodeListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.copyItem(owner.getTree().getSelectedItem());
	}
}
