package com;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A list whose items can be edited in place: made editable, it installs its editor (by default a
 * text field), which starts on a double click or the edit key and ends on Enter, Escape or leaving it.
 */
public class BaseFileList extends JList {
	// an obfuscator guard: its readers take their normal path while it is unset
	private static int[] flags;
	private boolean editable;
	private ListDelegate listEditor;

	public BaseFileList() {
	}

	public BaseFileList(ListModel model) {
		super(model);
	}

	public static int[] flags() {
		return flags;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		if (editable && listEditor == null) {
			listEditor = createEditor();
			listEditor.install(this);
		}
	}

	/** The editor an editable list installs. */
	protected ListDelegate createEditor() {
		return new ComponentListItemEditor();
	}

	/** Hooks for subclasses: the editing of the item at the index started, stopped with a new value, or was cancelled. */
	public void onEditingStarted(int index) {
	}

	public void onEditingStopped(int index, Object oldValue, Object newValue) {
	}

	public void onEditingCanceled(int index) {
	}

	public Object getItemAt(int index) {
		return getModel().getElementAt(index);
	}
}
