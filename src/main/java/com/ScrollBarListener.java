/*
 * Contract for a themed button that handles button events and can be bound to a vertical scroll
 * bar.
 */
package com;

import javax.swing.AbstractButton;
import javax.swing.JScrollBar;

public interface ScrollBarListener<E extends AbstractButton> extends ThemePanel<E> {
	public abstract void handleEvent(final ButtonEvent event);

	void bindScrollBar(final JScrollBar verticalScrollBar);
}
