package com;

import javax.swing.JComponent;

/** Edits the name of a {@link FileItem} in a table cell, as {@link ConfigCellEditor} does a file's: a text field that shows the file's icon and renames the file when editing stops ({@link FileNameEditor}). */
public class TextCellEditor extends ComponentCellEditor {
	public TextCellEditor() {
		super(new TextInputField(), editor -> new FileNameEditor((TextCellEditor) editor));
	}

	static JComponent currentPanel(TextCellEditor editor) {
		return editor.editorComponent;
	}

	static JComponent readPanel(TextCellEditor editor) {
		return editor.editorComponent;
	}

	static JComponent editPanel(TextCellEditor editor) {
		return editor.editorComponent;
	}
}
