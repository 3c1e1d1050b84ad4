/*
 * Key listener that moves keyboard focus to a given input field when a released key matches the
 * ACTIVATE binding.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FocusOnEnterListener extends KeyAdapter
{
	final FileSettings owner;

	final InputField focusTarget;

	FocusOnEnterListener(FileSettings owner, final InputField focusTarget)
	{
		this.owner = owner;
		this.focusTarget = focusTarget;
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		if (KeyBindings.ACTIVATE.matches(e)) {

			// requestFocusInWindow only makes a request; focus may stay put if the field cannot
			// take focus or its window is inactive.
			focusTarget.requestFocusInWindow();

		}
	}
}
