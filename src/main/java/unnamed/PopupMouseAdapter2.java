/*
 * A mouse adapter that calls the dialog's onReset when mouse button three is released and ignores
 * the other buttons.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseAdapter2
extends MouseAdapter {
    final AutoCompleteDialog owner;

    PopupMouseAdapter2(AutoCompleteDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON3) {
            this.owner.onReset();
        }
    }
}
