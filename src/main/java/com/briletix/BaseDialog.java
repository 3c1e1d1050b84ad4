package com.briletix;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * The base of the program's dialogs. It also holds two obfuscator guard arrays that the window
 * code reads; the callers take their normal path while they are set, so they start as empty arrays.
 */
public class BaseDialog extends JDialog {

	private static final support.GuardException[] guards = new support.GuardException[0];
	private static final guard.GuardException[] guardState = new guard.GuardException[0];

	/** Whether it is up; the focus leaving it before it is counts for nothing. */
	boolean shown;

	public BaseDialog() {
	}

	public BaseDialog(Window owner, String title) {
		super(owner, title);
	}

	public BaseDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	public BaseDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
	}

	/**
	 * Makes the dialog see-through to the given degree (1 is opaque) where the screen can and
	 * the dialog draws no frame of the system's; elsewhere it stays opaque.
	 */
	public void setWindowOpacity(float opacity) {
		if (isUndecorated() && getGraphicsConfiguration().getDevice()
				.isWindowTranslucencySupported(java.awt.GraphicsDevice.WindowTranslucency.TRANSLUCENT)) {
			setOpacity(opacity);
		}
	}

	@Override
	public void setVisible(boolean visible) {
		// a modal dialog's setVisible(true) returns only once it is closed
		shown = visible;
		super.setVisible(visible);
	}

	@Override
	public void dispose() {
		shown = false;
		super.dispose();
	}

	public static support.GuardException[] currentGuards() {
		return guards;
	}

	public static guard.GuardException[] getGuardState() {
		return guardState;
	}
}
