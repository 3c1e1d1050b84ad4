package com;

import java.awt.Component;

/**
 * Follows whether the keyboard focus is inside a component (see {@link HoverBinder}).
 */
public interface FocusPolicy {

	/** Whether the focus is followed now. */
	boolean isActive();

	/** Whether the focused component counts as being inside this component. */
	boolean canMove(Component focused, Component component);

	/** Told when the focus comes into the component (true) or leaves it (false). */
	void setFocused(boolean focused);
}
