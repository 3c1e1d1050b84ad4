package com;

/** Puts a key's current text into a tool tip. */
public class RegisteredHandler2 extends TextTemplate<javax.swing.JToolTip> {
	@Override
	public void apply(javax.swing.JToolTip component, String key, XmlValueNode value, Object... args) {
		component.setTipText(Messages.format(key, args));
	}
}
