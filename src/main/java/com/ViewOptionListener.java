package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Shows or hides the tint over the stretched columns and rows. The choice is kept as a setting. */
class ViewOptionListener implements ActionListener {

	final ImageEditorPanel owner;
	final CheckBox checkBox;
	private final String group;
	private final String key;

	ViewOptionListener(ImageEditorPanel owner, CheckBox checkBox, String group, String key) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.group = group;
		this.key = key;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean selected = checkBox.isSelected();
		PreferenceStore.put(group, key, selected);
		ImageEditorPanel.canvasOf(owner).setShowContrast(selected);
	}
}
