package com;

/** How the look and feel marks the focused component. */
public enum FocusStyle {
	fieldFocus
}
