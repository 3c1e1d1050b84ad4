package unnamed;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Tells a button's action whether its popup was open when the button was pressed: a press on the
 * button closes an open popup before the press itself arrives, so a press within a moment of the
 * popup closing ({@code ClickDebounceListener}) counts as one on an open popup, which the action
 * then leaves closed instead of opening it again.
 */
class PopupVisibilityTracker {
    long lastEventTime;
    boolean popupVisible;

    PopupVisibilityTracker(Component button, JPopupMenu popup) {
        button.addMouseListener(new ClickDebounceListener(this));
        popup.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                lastEventTime = System.currentTimeMillis();
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    boolean isPopupVisible() {
        return popupVisible;
    }
}
