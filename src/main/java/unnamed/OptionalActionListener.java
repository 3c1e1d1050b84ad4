/*
 * An action listener that activates the panel's current item. When no item is set at the moment of
 * the event, it does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionalActionListener
implements ActionListener {
    final ItemDetailPanel owner;

    OptionalActionListener(ItemDetailPanel panel) {
        this.owner = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (this.owner.currentItem != null) {
            this.owner.currentItem.activate();
        }
    }
}
