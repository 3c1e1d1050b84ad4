package com.taltetia;

import com.Startable;

/** Told by the combo box's renderer that its look changed: the box measures its items again. */
class LayoutRefreshListener implements Startable {
	final RoundedComboBoxUI ui;

	LayoutRefreshListener(RoundedComboBoxUI ui) {
		this.ui = ui;
	}

	@Override
	public void start() {
		ui.setUseFirstItemSize(ui.getUseFirstItemSize());
	}

	@Override
	public void stop() {
	}
}
