package com;

import javax.swing.JComponent;

/** Edits a file's name in a table cell: a text field that shows the file's icon, which renames the file when editing stops. */
public class ConfigCellEditor extends ComponentCellEditor {
	public ConfigCellEditor() {
		super(new TextInputField(), editor -> new FileRenameEditor((ConfigCellEditor) editor));
	}

	static JComponent readComponent(ConfigCellEditor editor) {
		return editor.editorComponent;
	}
}
