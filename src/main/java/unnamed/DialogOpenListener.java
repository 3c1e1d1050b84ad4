package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved servers' button that opens a blank server to fill in and keep. */
class DialogOpenListener implements ActionListener {
	final ResultsPanel owner;

	DialogOpenListener(ResultsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		new ConnectionEditDialog(owner, null, true);
	}
}
