package com;

import javax.swing.JToggleButton;

/**
 * The model of a tri-state check box. It is selected only when checked; a click on a mixed box
 * checks it, as on an unchecked one.
 */
public class TriStateModel extends JToggleButton.ToggleButtonModel {
	private CheckState state = CheckState.unchecked;

	public boolean isChecked() {
		return state == CheckState.checked;
	}

	public void setChecked(boolean checked) {
		applyCheckState(checked ? CheckState.checked : CheckState.unchecked);
	}

	public boolean isMixed() {
		return state == CheckState.mixed;
	}

	public CheckState getCheckState() {
		return state;
	}

	/** Sets the state; answers the one it had. */
	public CheckState changeCheckState(CheckState newState) {
		CheckState old = state;
		applyCheckState(newState);
		return old;
	}

	public void applyCheckState(CheckState newState) {
		if (newState == CheckState.mixed) {
			if (state != CheckState.mixed) {
				state = CheckState.mixed;
				if (isSelected()) {
					super.setSelected(false);
				} else {
					fireStateChanged();
				}
			}
		} else {
			setSelected(newState == CheckState.checked);
		}
	}

	@Override
	public void setSelected(boolean selected) {
		CheckState old = state;
		state = selected ? CheckState.checked : CheckState.unchecked;
		boolean bitChanges = selected != isSelected();
		super.setSelected(selected);
		if (!bitChanges && old != state) {
			fireStateChanged();
		}
	}
}
