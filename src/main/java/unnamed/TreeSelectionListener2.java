package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TreeSelectionListener2 implements ActionListener {
    final ItemPanel2 tree;

    TreeSelectionListener2(ItemPanel2 tree) {
        this.tree = tree;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Edit the selected item, if any.
        DocumentRecord item = tree.getSelectedItem();
        if (item != null) {
            tree.editItem(item);
        }
    }

}
