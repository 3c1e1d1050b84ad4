package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.BiConsumer;

/** Turns a view option of the editor's canvas on or off with its check box; the choice is kept as a setting. */
class CheckBoxActionListener implements ActionListener {

	final ImageEditorPanel owner;
	final CheckBox checkBox;
	private final String group;
	private final String key;
	private final BiConsumer<ImageCanvas, Boolean> option;

	CheckBoxActionListener(ImageEditorPanel owner, CheckBox checkBox, String group, String key, BiConsumer<ImageCanvas, Boolean> option) {
		this.owner = owner;
		this.checkBox = checkBox;
		this.group = group;
		this.key = key;
		this.option = option;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean selected = checkBox.isSelected();
		PreferenceStore.put(group, key, selected);
		option.accept(ImageEditorPanel.canvasOf(owner), selected);
	}
}
