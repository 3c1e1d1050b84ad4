/*
 * Hides the chooser dialog as soon as its window loses focus, first recording in the dialog when
 * that happened.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class HideOnFocusLost implements WindowFocusListener {
	final ChooserDialog dialog;

	HideOnFocusLost(ChooserDialog dialog) {
		this.dialog = dialog;
	}

	public void windowGainedFocus(WindowEvent e) {
	}

	public void windowLostFocus(WindowEvent e) {
		dialog.lastFocusLostTime = System.currentTimeMillis();
		dialog.setVisible(false);
	}
}
