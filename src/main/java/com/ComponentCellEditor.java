package com;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * A table cell editor made of one component (a text field, a check box, a combo box or a date field), which
 * hands the cell's value to it and back through its {@link EditorEventListener}. A text or date
 * field starts on a double click, the others on one click; any of them starts on the edit key.
 */
public class ComponentCellEditor extends AbstractCellEditor implements TableCellEditor {

	protected final JComponent editorComponent;
	protected final EditorEventListener delegate;
	protected int clickCountToStart = 1;

	public ComponentCellEditor(JTextField field) {
		this(field, editor -> new TextFieldEditor(editor, field));
	}

	public ComponentCellEditor(JCheckBox checkBox) {
		editorComponent = checkBox;
		delegate = new CheckBoxEditor(this, checkBox);
		checkBox.addActionListener(delegate);
		checkBox.setRequestFocusEnabled(false);
	}

	public ComponentCellEditor(JComboBox comboBox) {
		editorComponent = comboBox;
		delegate = new ComboBoxEditor2(this, comboBox);
		comboBox.addActionListener(delegate);
	}

	/** A date field, started on a double click; its date is the cell's value. */
	public ComponentCellEditor(DatePickerField field) {
		editorComponent = field;
		clickCountToStart = 2;
		delegate = new DateEditor(this);
		field.addActionListener(delegate);
	}

	/** A text field, started on a double click, whose value goes through the given delegate. */
	protected ComponentCellEditor(JTextField field, java.util.function.Function<ComponentCellEditor, EditorEventListener> delegateOf) {
		editorComponent = field;
		clickCountToStart = 2;
		delegate = delegateOf.apply(this);
		field.addActionListener(delegate);
	}

	static void notifyStopped(ComponentCellEditor editor) {
		editor.fireEditingStopped();
	}

	static void notifyCanceled(ComponentCellEditor editor) {
		editor.fireEditingCanceled();
	}

	@Override
	public Object getCellEditorValue() {
		return delegate.getValue();
	}

	@Override
	public boolean isCellEditable(EventObject event) {
		return delegate.shouldStartEditing(event) && delegate.isCellEditable(event);
	}

	@Override
	public boolean stopCellEditing() {
		return delegate.stopEditing();
	}

	@Override
	public void cancelCellEditing() {
		delegate.cancelEditing();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		delegate.setValue(value);
		return editorComponent;
	}
}
