/*
 * Connects a JTextField to the cell-editor listener protocol. It shows the cell value as text and
 * returns the edited text.
 */
package com;

import javax.swing.JTextField;

class TextFieldEditor extends EditorEventListener {

    final JTextField field;
    final ComponentCellEditor owner;

    TextFieldEditor(ComponentCellEditor Total, JTextField text) {
        super(Total);
        this.owner = Total;
        this.field = text;
    }

    @Override
    public void setValue(Object value) {
        // null clears the field, and any other value shows its toString(). The value read back is
        // therefore a String, so an Integer 42 returns "42".
        field.setText(value != null ? value.toString() : "");
    }

    @Override
    public Object getValue() {
        return field.getText();
    }

}
