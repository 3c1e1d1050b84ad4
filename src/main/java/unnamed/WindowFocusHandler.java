/*
 * Tracks focus for an auto-complete dialog. Gaining focus records the show time and moves focus to
 * the search field; losing focus asks the dialog to dismiss later and records when focus was lost.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class WindowFocusHandler implements WindowFocusListener {

    final AutoCompleteDialog owner;

    WindowFocusHandler(AutoCompleteDialog base) {
        owner = base;
    }

    public void windowGainedFocus(WindowEvent event) {
        owner.lastShowTime = System.currentTimeMillis();
        owner.searchField.requestFocus();

    }

    public void windowLostFocus(WindowEvent event) {
        owner.dismissLater();
        owner.timestamp = System.currentTimeMillis();
    }

}
