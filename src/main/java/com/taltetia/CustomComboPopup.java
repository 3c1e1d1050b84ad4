package com.taltetia;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/** The combo box's list, which turns the arrow button's icon while it is shown. */
class CustomComboPopup extends BasicComboPopup {
	final RoundedComboBoxUI ui;

	CustomComboPopup(RoundedComboBoxUI ui, JComboBox comboBox) {
		super(comboBox);
		this.ui = ui;
	}

	@Override
	public void show() {
		if (ui.customArrowButton != null) {
			ui.customArrowButton.setIcon(ui.getPopupArrowIcon());
		}
		super.show();
	}

	@Override
	public void hide() {
		if (ui.customArrowButton != null) {
			ui.customArrowButton.setIcon(ui.getArrowIcon());
		}
		super.hide();
	}
}
