package com;

import java.awt.Component;
import javax.swing.JList;

/** Edits a list's items in place: puts an editor over a cell and writes its value back to the list's model. */
public interface ListDelegate<E extends Component, T> {
	void install(JList list);

	void uninstall(JList list);

	boolean isCellEditable(JList list, int index, T value);

	E createEditor(JList list, int index, T value);

	T getEditorValue(JList list, int index, T value);

	void startEditing(JList list, int index);

	void cancelEditing(JList list);

	boolean stopEditing(JList list);

	boolean updateModel(JList list, int index, T value, T newValue, boolean commit);

	void editingStarted(JList list, int index);

	void editingStopped(JList list, int index, T oldValue, T newValue);

	void editingCanceled(JList list, int index);

	boolean isEditing();
}
