/*
 * Forwards any action event to the search field panel by calling its showNext method, ignoring the
 * event itself.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate2 implements ActionListener {
	final SearchFieldPanel target;

	ActionDelegate2(final SearchFieldPanel target) {
		this.target = target;
	}


	@Override
	public void actionPerformed(final ActionEvent e) {
		this.target.showNext();
	}
}
