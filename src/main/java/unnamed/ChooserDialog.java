package unnamed;

import javax.swing.JDialog;

/**
 * A chooser's dialog, which hides when it loses the focus and keeps the time it did
 * ({@code HideOnFocusLost}); it stands in no file and nothing makes one yet, and the files in the
 * build use only that.
 */
class ChooserDialog extends JDialog {
	long lastFocusLostTime;

	ChooserDialog() {
		addWindowFocusListener(new HideOnFocusLost(this));
	}
}
