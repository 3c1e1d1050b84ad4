package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Paints the preview on the chosen colour instead of the chequer board; the choice is kept. */
class ColorChooserToggleListener implements ActionListener {

	final ImageEditorPanel owner;
	final CheckBox checkBox;
	private final String group;
	private final String key;

	ColorChooserToggleListener(ImageEditorPanel owner, CheckBox checkBox, String group, String key) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.group = group;
		this.key = key;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		PreferenceStore.put(group, key, Boolean.FALSE);
		ImageEditorPanel.contentPanelOf(owner).setBackdrop(ImageEditorPanel.colorChooserOf(owner));
	}
}
