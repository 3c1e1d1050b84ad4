package com;

/** Puts a key's current text and mnemonic into a label. */
public class Controller2 extends TextTemplate<javax.swing.JLabel> {
	@Override
	public void apply(javax.swing.JLabel component, String key, XmlValueNode value, Object... args) {
		component.setText(Messages.format(key, args));
		Character mnemonic = Messages.toCharacter(key);
		component.setDisplayedMnemonic(mnemonic == null ? 0 : mnemonic);
	}
}
