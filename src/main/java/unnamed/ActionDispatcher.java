/*
 * Action listener that, on any action event, tells the NodeListPanel it was built with to reselect
 * its current entry.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher implements ActionListener {
    final NodeListPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.reselectCurrent();
    }

    ActionDispatcher(final NodeListPanel panel) {
        this.target = panel;
    }
}
