/*
 * Handles an action event by submitting a new ConnectionCheckTask, built around this listener, to
 * the shared AppContext instance; the log panel stays reachable through it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatcher2 implements ActionListener {
    final LogPanel logPanel;

    ActionDispatcher2(LogPanel logPanel) {
        this.logPanel = logPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
        AppContext.instance.submit(new ConnectionCheckTask(this));
    }
}
