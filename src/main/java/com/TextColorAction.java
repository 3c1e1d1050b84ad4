package com;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

/** Lets the user choose the colour of the preview's text; the choice is kept. */
class TextColorAction implements ActionListener {

	final ImageEditorPanel owner;
	private final String group;
	private final String key;

	TextColorAction(ImageEditorPanel owner, String group, String key) {
		this.owner = owner;
		this.group = group;
		this.key = key;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		BaseLabel label = ImageEditorPanel.infoLabelOf(owner);
		Color color = JColorChooser.showDialog(owner, null, label.getForeground());
		if (color != null) {
			label.setForeground(color);
			PreferenceStore.put(group, key, color);
		}
	}
}
