package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved session menu's item: lists the sessions again for the search. */
class RefreshAction2 implements ActionListener {
	final NodePopupMenu owner;

	RefreshAction2(NodePopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.session.reload();
	}
}
