package com;

/** Puts a key's current text and mnemonic into a button or menu item. */
public class RegisteredHandler1 extends TextTemplate<javax.swing.AbstractButton> {
	@Override
	public void apply(javax.swing.AbstractButton component, String key, XmlValueNode value, Object... args) {
		component.setText(Messages.format(key, args));
		Character mnemonic = Messages.toCharacter(key);
		component.setMnemonic(mnemonic == null ? 0 : mnemonic);
	}
}
