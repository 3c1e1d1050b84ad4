package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/** Shows the commands of its folder's bar ({@link NodeListPanel}) again, as the settings keep them. */
class ReloadListener implements ActionListener {
	final NodeListPanel owner;

	ReloadListener(NodeListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		for (TrackItem item : new ArrayList<>(owner.getTree().getItems())) {
			owner.getTree().removeItem(item, false, true);
		}
		for (TaggedDocument entry : owner.getFolder().getItems()) {
			owner.getTree().addItem(new BasePanel(), entry.getTitle()).setPayload(entry);
		}
	}
}
