package com;

/** Lays out a component that has no text of its own in the current language's orientation. */
public class OrientationListener extends TextTemplate<javax.swing.JComponent> {
	@Override
	public void apply(javax.swing.JComponent component, String key, XmlValueNode value, Object... args) {
		InputModifiers.install(component);
	}
}
