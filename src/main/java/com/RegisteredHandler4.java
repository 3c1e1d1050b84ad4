package com;

/** Puts a key's current text onto a progress bar. */
public class RegisteredHandler4 extends TextTemplate<javax.swing.JProgressBar> {
	@Override
	public void apply(javax.swing.JProgressBar component, String key, XmlValueNode value, Object... args) {
		component.setString(Messages.format(key, args));
		component.setStringPainted(true);
	}
}
