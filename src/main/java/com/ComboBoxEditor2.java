/*
 * Connects a JComboBox to the cell-editor listener protocol. The cell value becomes the selected
 * item, and the selected item is what is returned when editing ends.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JComboBox;

class ComboBoxEditor2 extends EditorEventListener {

    final JComboBox comboBox;
    final ComponentCellEditor owner;

    ComboBoxEditor2(ComponentCellEditor Total, JComboBox comboBox) {
        super(Total);
        this.owner = Total;
        this.comboBox = comboBox;
    }

    @Override
    public void setValue(Object value) {
        comboBox.setSelectedItem(value);
    }

    @Override
    public Object getValue() {
        return comboBox.getSelectedItem();
    }

    /**
     * A mouse drag never starts editing, so dragging across the cell does not open the combo box.
     * Every other event, mouse or not, does start editing.
     */
    @Override
    public boolean isCellEditable(EventObject object) {
        if (object instanceof MouseEvent) {
            final MouseEvent mouseEvent = (MouseEvent) object;
            return mouseEvent.getID() != MouseEvent.MOUSE_DRAGGED;
        }
        return true;
    }

    /**
     * For an editable combo box, calling actionPerformed first makes the box take up the text in
     * its editor as the selected item. The superclass then ends editing with that item in place.
     */
    @Override
    public boolean stopEditing() {
        if (comboBox.isEditable()) {
            // Notify the combo box that editing has stopped
            comboBox.actionPerformed(new ActionEvent(owner, 0, ""));
        }
        return super.stopEditing();
    }
}
