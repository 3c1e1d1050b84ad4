package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that starts editing the owner's tree at its selected path.
 */
class EditStartListener implements ActionListener {

    /**
     * Constructs a new EditStartListener.
     * @param owner the NodePopupMenu this listener belongs to.
     */
    EditStartListener(NodePopupMenu owner) {
        this.owner = owner;
    }

    @Override
	public void actionPerformed(ActionEvent e) {
		owner.session.startEditingAtPath(owner.session.getSelectionPath());
	}
	
	final NodePopupMenu owner;
}
