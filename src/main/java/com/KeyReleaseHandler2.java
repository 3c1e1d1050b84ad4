/*
 * When a key is released in an enabled DatePickerField, the cancel-edit binding restores the
 * field's text through updateText and the show-popup binding opens its popup.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseHandler2 extends KeyAdapter {
	final DatePickerField owner;
	KeyReleaseHandler2(DatePickerField e) {
		super();
		this.owner=e;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		int[] k=DatePickerField.getFlags();
		if(owner.isEnabled()) {
			if(KeyBindings.CANCEL_EDIT.matches(e))
			{
			owner.updateText();if(k==null)return;
				}
			if(KeyBindings.showPopup.matches(e)) owner.showPopup();
		}
	}

}
