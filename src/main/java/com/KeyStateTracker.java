/*
 * Keeps a KeyTracker's set of pressed key codes and its modifier flags in step with key events.
 * The first press after all keys are released begins a new key sequence. Each press or release
 * then calls keysChanged.
 */
package com;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyStateTracker extends KeyAdapter
{

	final KeyTracker owner;

	KeyStateTracker(final KeyTracker tracker)
	{
		owner = tracker;
	}


	public void keyPressed(final KeyEvent event)
	{
		// Checked before the add, so only the press that starts from an empty set begins a
		// sequence.
		if (KeyTracker.getPressedKeys(owner).size() == 0) { owner.beginKeySequence(); }
		KeyTracker.getPressedKeys(owner).add(Integer.valueOf(event.getKeyCode()));
		recordModifiers(event);
		owner.keysChanged();
	}


	public void keyReleased(final KeyEvent event)
	{
		KeyTracker.getPressedKeys(owner).remove(Integer.valueOf(event.getKeyCode()));
		owner.keysChanged();
	}

	private void recordModifiers(final KeyEvent event)
	{
		KeyTracker.setControlDown(owner, InputModifiers.isCtrlDown((InputEvent) event));
		KeyTracker.setAltDown(owner, InputModifiers.isAltDown(event));
		KeyTracker.setShiftDown(owner, InputModifiers.isShiftDown(event));
		// Codes 17, 18 and 16 are the Ctrl, Alt and Shift keys themselves
		if (event.getKeyCode() == KeyEvent.VK_CONTROL || event.getKeyCode() == KeyEvent.VK_ALT || event
				.getKeyCode() == KeyEvent.VK_SHIFT) return;
		// Only a non-modifier key becomes the last key code, so pressing Ctrl after A leaves A
		// recorded.
		KeyTracker.setLastKeyCode(owner, Integer.valueOf(event.getKeyCode()));
	}
}
