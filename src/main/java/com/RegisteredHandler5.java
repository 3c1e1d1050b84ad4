package com;

/** Puts a key's current text into a text component. */
public class RegisteredHandler5 extends TextTemplate<javax.swing.text.JTextComponent> {
	@Override
	public void apply(javax.swing.text.JTextComponent component, String key, XmlValueNode value, Object... args) {
		component.setText(Messages.format(key, args));
	}
}
