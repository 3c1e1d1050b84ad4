/*
 * A bare Swing component that keeps a reference to its owning ClipboardFrame.
 */
package unnamed;

import javax.swing.JComponent;

class OwnedComponent extends JComponent {

    final ClipboardFrame owner;

    OwnedComponent(ClipboardFrame base) {
        super();
        owner = base;
    }
}
