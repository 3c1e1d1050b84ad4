package com.theme;

/** How a popup menu is drawn ({@link PopupPainter}): {@code dropdown}, a box that hangs from its invoker. */
public enum PopupStyle {
	dropdown
}
