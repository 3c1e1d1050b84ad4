package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Moves the command selected in its folder's bar ({@link NodeListPanel}) to the folder of the name. */
class ResultLookupListener implements ActionListener {
	final NodeListPanel owner;
	final String name;

	ResultLookupListener(NodeListPanel owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TrackItem item = owner.getTree().getSelectedItem();
		owner.moveNode(item, (TaggedDocument) item.getPayload(), owner.getFolder(),
				AppContext.getInstance().getSettings().findCategoryByName(name));
	}
}
