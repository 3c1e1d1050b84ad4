package unnamed;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

/** As the selection dialog opens, its table takes the focus; the listener then lets go of the window events. */
class ClickHandler implements AWTEventListener {
	final SelectionDialog owner;

	ClickHandler(SelectionDialog owner) {
		this.owner = owner;
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() == owner) {
			owner.getPicker().getTable().requestFocusInWindow();
			Toolkit.getDefaultToolkit().removeAWTEventListener(this);
		}
	}
}
