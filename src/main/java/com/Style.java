package com;

/** How a popup is drawn; a style is its own painter. {@code bordered}: a light box with a grey line. */
public enum Style implements ThemePanel<Popup2> {
	bordered;

	public ThemePanel getSettings() {
		return this;
	}
}
