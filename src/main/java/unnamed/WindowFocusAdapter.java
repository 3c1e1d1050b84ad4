package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Requests focus for the owner's field once the window has opened.
 */
class WindowFocusAdapter extends WindowAdapter {
    final UpdaterFrame owner;

    WindowFocusAdapter(UpdaterFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowOpened(WindowEvent e) {

        owner.sizeField.requestFocus();

    }
}
