/*
 * Clears the popup window's busy flag whenever a popup menu is hidden or cancelled, and does
 * nothing when the menu becomes visible. Both handlers set busy to false, so if both events fire,
 * the second call gives the same result.
 */
package unnamed;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupCloseListener implements PopupMenuListener {

    final PopupWindow state;
    final TreeMouseHandler2 host;

    PopupCloseListener(TreeMouseHandler2 host, PopupWindow state) {
        this.host = host;
        this.state = state;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent popupMenuEvent) {

    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent popupMenuEvent) {
        state.setBusy(false);
    }

    public void popupMenuCanceled(PopupMenuEvent popupMenuEvent) {
        state.setBusy(false);
    }
}
