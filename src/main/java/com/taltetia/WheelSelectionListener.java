package com.taltetia;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComboBox;

/** Selects the next or previous item of a closed, enabled combo box as the wheel turns. */
class WheelSelectionListener implements MouseWheelListener {
	final RoundedComboBoxUI ui;

	WheelSelectionListener(RoundedComboBoxUI ui) {
		this.ui = ui;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		JComboBox<?> comboBox = (JComboBox<?>) e.getSource();
		if (!comboBox.isEnabled() || comboBox.isPopupVisible() || comboBox.getItemCount() == 0) {
			return;
		}
		int index = comboBox.getSelectedIndex() + e.getWheelRotation();
		comboBox.setSelectedIndex(Math.max(0, Math.min(comboBox.getItemCount() - 1, index)));
	}
}
