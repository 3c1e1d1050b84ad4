package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A click on the graph of a history panel that cannot be edited: opens its saved session, as its button does ({@link CommandListener3}). */
class GraphClickListener extends MouseAdapter {
	final HistoryPanel owner;

	GraphClickListener(HistoryPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		new CommandListener3(owner).actionPerformed(null);
	}
}
