/*
 * An action listener that holds an InfoPanel2 reference and does nothing when an action is
 * performed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NoOpActionListener6 implements ActionListener {
    final InfoPanel2 panel;

    NoOpActionListener6(InfoPanel2 infoPanel2) {
        this.panel = infoPanel2;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent actionEvent) {
    }
}
