/*
 * Routes left presses on a TwoToneButton to its top action in the upper half and to its bottom
 * action otherwise.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class VerticalHalfClickAdapter extends MouseAdapter {
	final TwoToneButton button;

	VerticalHalfClickAdapter(TwoToneButton b) {
		this.button = b;
	}

	@Override
	public void mousePressed(MouseEvent evt) {
		int[] jv = FlowState.current();
		if (SwingUtilities.isLeftMouseButton(evt)) {
			// With height 21, y from 0 to 10 counts as upper.
			if (evt.getY() <= this.button.getHeight() / 2) {
				TwoToneButton.fireTop(this.button);
				if (jv != null) return;
			}
			TwoToneButton.fireBottom(this.button);
		}
	}
}
