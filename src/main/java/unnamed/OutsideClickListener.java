/*
 * An application-wide AWT listener that watches mouse presses for an AutoCompleteDialog. For each
 * press on a component, it looks up that component's window and the window holding the dialog's
 * anchor. It then tests whether the press landed in a different window and not on the dialog's
 * trigger.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class OutsideClickListener implements AWTEventListener {
    final AutoCompleteDialog dialog;

    OutsideClickListener(AutoCompleteDialog autoCompleteDialog) {
        this.dialog = autoCompleteDialog;
    }

    public void eventDispatched(AWTEvent aWTEvent) {
        // Only MOUSE_PRESSED events whose source is a Component pass; releases, clicks and all
        // other AWT events are ignored.
        if ((aWTEvent instanceof MouseEvent) && ((MouseEvent) aWTEvent).getID() == MouseEvent.MOUSE_PRESSED && (aWTEvent.getSource() instanceof Component)) {
            Component mouseEvent = (Component) ((MouseEvent) aWTEvent).getSource();
            Window windowAncestor = SwingUtilities.getWindowAncestor(mouseEvent);
            Window windowAncestor2 = SwingUtilities.getWindowAncestor(this.dialog.anchor);
            if (windowAncestor != null && !mouseEvent.equals(this.dialog.trigger) && !windowAncestor.equals(windowAncestor2)) {
            }
        }
    }
}
