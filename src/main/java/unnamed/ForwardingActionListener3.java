package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener3 implements ActionListener {

    final ContextMenu owner;

    ForwardingActionListener3(ContextMenu owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.owner.handleAction();
    }
}
