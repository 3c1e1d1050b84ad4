/*
 * Window listener that gives keyboard focus to the stored panel when the window opens; the stored
 * frame is kept but not read here.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;

class FocusOnOpenListener extends WindowAdapter {
	final JPanel panel;
	final LoginFrame frame;

	FocusOnOpenListener(LoginFrame frame, JPanel panel) {
		this.frame = frame;
		this.panel = panel;
	}

	@Override
	public void windowOpened(WindowEvent e) {
		panel.requestFocus();
	}
}
