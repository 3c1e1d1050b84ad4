/*
 * Ignores every action event; it only keeps the CompositeContext16 it was given, in a field
 * nothing here reads.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that does nothing.
 */
class NoOpActionListener implements ActionListener {

    NoOpActionListener(CompositeContext16 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    final CompositeContext16 owner;
}
