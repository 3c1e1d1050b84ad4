/*
 * Copies the selection model's color into the delegate's panel whenever the model changes, raising
 * the delegate's shared updating flag for the duration of the copy.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChooserSelectionListener implements ChangeListener {
	final ColorChooserUI chooserUI;

	ChooserSelectionListener(ColorChooserUI chooserUI) {
		this.chooserUI = chooserUI;
	}

	public void stateChanged(ChangeEvent e) {
		// If the flag is already set, for instance by a change raised while the panel's color is
		// being set, the event is ignored rather than copied again.
		if(!ColorChooserUI.isUpdatingOf(this.chooserUI)) {
			ColorChooserUI.setUpdatingOf(this.chooserUI, true);
			ColorChooserUI.panelOf(this.chooserUI).setColor(ColorChooserUI.selectionModelOf(this.chooserUI).getSelectedColor());
			ColorChooserUI.setUpdatingOf(this.chooserUI, false);
		}
	}
}
