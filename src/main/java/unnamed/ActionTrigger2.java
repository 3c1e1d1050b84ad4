/*
 * An action listener that ignores the event's details and calls the message dialog's onClose for
 * every action it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger2
implements ActionListener {
    final MessageDialog target;

    ActionTrigger2(MessageDialog dialog) {
        this.target = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.target.onClose();
    }
}
