package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Records the last time a user made a selection in the file tree.
 */
class SelectionTimeListener implements TreeSelectionListener {

    final FileTree owner;
    SelectionTimeListener(FileTree owner) { this.owner = owner; }

    @Override
    public void valueChanged(TreeSelectionEvent e) {
        owner.lastSelectionTime = System.currentTimeMillis();
    }
}
