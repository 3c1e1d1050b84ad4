/*
 * Forwards each action event to the owning menu's target through handleAction; the event's own
 * contents are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder8 implements ActionListener {
    final ContextMenu owner;

    ActionForwarder8(ContextMenu o) {
        this.owner = o;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.target.handleAction();
    }
}
