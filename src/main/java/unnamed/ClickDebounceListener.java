/*
 * Mouse listener that, on each press, sets the shared PopupVisibilityTracker's popupVisible
 * according to how long ago its last event was.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ClickDebounceListener implements MouseListener {
    final PopupVisibilityTracker state;

    @Override
    public void mouseClicked(MouseEvent evt) {
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        int flag = BasePanel.getFlag();
        // A gap of more than 250 ms since lastEventTime clears popupVisible, and it stays cleared
        // only while the BasePanel flag is 0; a 200 ms gap sets it true.
        if (System.currentTimeMillis() - state.lastEventTime > 250L) {
            state.popupVisible = false;
            if (flag == 0)
                return;
        }
        state.popupVisible = true;
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
    }

    @Override
    public void mouseExited(MouseEvent evt) {
    }

    ClickDebounceListener(PopupVisibilityTracker s) {
        state = s;
    }

}
