package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ItemListener that updates the field states of its EntryEditPanel when an item gets selected.
 */
class SelectedStateListener implements ItemListener {
	final EntryEditPanel owner;
	
	SelectedStateListener(EntryEditPanel owner) {
			this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			owner.updateFieldStates();
		}
	}

}
