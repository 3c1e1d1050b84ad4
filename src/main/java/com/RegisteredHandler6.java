package com;

/** Puts a key's current text into the title of a panel's titled border. */
public class RegisteredHandler6 extends TextTemplate<javax.swing.JPanel> {
	@Override
	public void apply(javax.swing.JPanel component, String key, XmlValueNode value, Object... args) {
		if (component.getBorder() instanceof javax.swing.border.TitledBorder) {
			((javax.swing.border.TitledBorder) component.getBorder()).setTitle(Messages.format(key, args));
			component.repaint();
		}
	}
}
