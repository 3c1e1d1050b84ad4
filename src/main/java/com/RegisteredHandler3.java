package com;

/** Puts a key's current text into an inner frame's title. */
public class RegisteredHandler3 extends TextTemplate<javax.swing.JInternalFrame> {
	@Override
	public void apply(javax.swing.JInternalFrame component, String key, XmlValueNode value, Object... args) {
		component.setTitle(Messages.format(key, args));
	}
}
