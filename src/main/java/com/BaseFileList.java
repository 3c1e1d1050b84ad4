package com;

import java.util.Collection;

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
	private int editingIndex = -1;
	protected ComponentRenderer<BaseFileList> componentRenderer;

	public BaseFileList() {
	}

	public BaseFileList(ListModel model) {
		super(model);
	}

	public static int[] flags() {
		return flags;
	}

	public static void setFlags(int[] value) {
		flags = value;
	}

	/** What shows a tip for the cell under the pointer; none unless a subclass sets it. */
	public ComponentRenderer<BaseFileList> getComponentRenderer() {
		return componentRenderer;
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
		editingIndex = index;
	}

	public void onEditingStopped(int index, Object oldValue, Object newValue) {
		editingIndex = -1;
	}

	public void onEditingCanceled(int index) {
		editingIndex = -1;
	}

	/** With hover select, the item under the pointer is selected as it moves. */
	public void setHoverSelect(boolean hoverSelect) {
		if (hoverSelect) {
			ListHoverSelector.install(this);
		} else {
			ListHoverSelector.removeExisting(this);
		}
	}

	/** The item being edited, whose cell is drawn without its text under the editor; -1 for none. */
	public int getSuppressedTextIndex() {
		return editingIndex;
	}

	/** Ends an edit in progress, keeping what was typed. */
	public void stopEditing() {
		if (listEditor != null && listEditor.isEditing()) {
			listEditor.stopEditing(this);
		}
	}

	/** Selects the items, those only. */
	public void selectEntries(Collection<?> items) {
		int[] indices = items.stream().mapToInt(item -> indexOf(item)).filter(index -> index >= 0).toArray();
		setSelectedIndices(indices);
	}

	private int indexOf(Object item) {
		for (int i = 0; i < getModel().getSize(); i++) {
			if (getModel().getElementAt(i).equals(item)) {
				return i;
			}
		}
		return -1;
	}

	public Object getItemAt(int index) {
		return getModel().getElementAt(index);
	}
}
