package unnamed;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * Gives the focus to the updater's password field once the window that asks for it opens
 * (registered with {@code AppContext.events}), then stops listening.
 */
class PasswordListener implements AWTEventListener {
	final Updater2 owner;
	final JPasswordField field;

	PasswordListener(Updater2 owner, JPasswordField field) {
		this.owner = owner;
		this.field = field;
	}

	@Override
	public void eventDispatched(AWTEvent event) {
		if (event.getID() == WindowEvent.WINDOW_OPENED
				&& SwingUtilities.isDescendingFrom(field, (Window) event.getSource())) {
			field.requestFocusInWindow();
			Toolkit.getDefaultToolkit().removeAWTEventListener(this);
		}
	}
}
