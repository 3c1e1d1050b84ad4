package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A double click on the free space of a folder's bar ({@link NodeListPanel}) asks a new command's title and text, and adds it. */
class NodeMouseListener extends MouseAdapter {
	final NodeListPanel owner;
	final NoteTreePanel host;

	NodeMouseListener(NodeListPanel owner, NoteTreePanel host) {
		this.owner = owner;
		this.host = host;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 2) {
			String[] values = host.askEntry("", "");
			if (values != null) {
				owner.addEntry(values[0], values[1], true);
			}
		}
	}
}
