/*
 * Key handler contract whose DEFAULT instance is a no-op listener.
 */
package com;

import java.awt.event.KeyEvent;

public interface KeyHandler extends KeyHandler2 {
	KeyHandler DEFAULT = new NoOpKeyListener();

	@Override
	void handleKey(final KeyEvent e);
}
