package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the quick-connect box: closes its history and opens the host typed. */
class ClearActionListener implements ActionListener {
	final SearchBox owner;

	ClearActionListener(SearchBox owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.popupMenu.setVisible(false);
		owner.runSearch(null);
	}
}
