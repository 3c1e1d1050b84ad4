package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The saved servers' button that shows the selected server, its window left open beside the list. */
class LaunchActionListener implements ActionListener {
	final ResultsPanel owner;

	LaunchActionListener(ResultsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.table.getSelectedRow() > -1) {
			new ConnectionEditDialog(owner, owner.model.getRow(owner.table.getSelectedRow()), false);
		}
	}
}
