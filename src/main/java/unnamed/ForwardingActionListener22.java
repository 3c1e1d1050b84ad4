package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener22 implements ActionListener {

    final TreeNodeMenu owner;

    ForwardingActionListener22(TreeNodeMenu owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.owner.openNode(owner.treeNode);
    }
}
