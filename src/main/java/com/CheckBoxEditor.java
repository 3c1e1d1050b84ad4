/*
 * Adapts a JCheckBox to the cell-editor listener protocol. It maps an incoming cell value to a
 * selection state and reports that state back as a Boolean.
 */
package com;

import javax.swing.JCheckBox;

class CheckBoxEditor extends EditorEventListener {

    final JCheckBox checkBox;
    final ComponentCellEditor owner;

    CheckBoxEditor(ComponentCellEditor Total, JCheckBox text) {
        super(Total);
        this.owner = Total;
        this.checkBox = text;
    }

    @Override
    public void setValue(Object value) {
        // A Boolean is used as given. A String counts as selected only when it equals
        // checkedValue. Any other value, including null, leaves the box cleared.
        boolean isSelected = false;
        if (value instanceof Boolean) {
            isSelected = (boolean) value;
        }
        if (value instanceof String) {
            isSelected = ((String) value).equals(checkedValue);
        }
        checkBox.setSelected(isSelected);
    }

    @Override
    public Object getValue() {
        return checkBox.isSelected();
    }
    private static final String checkedValue = "";
}
