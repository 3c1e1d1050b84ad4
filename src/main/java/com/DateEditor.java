/*
 * Bridges the host editor's DatePickerField to the listener protocol, converting between the cell
 * value and the picker's date.
 */
package com;

import java.util.Date;

class DateEditor extends EditorEventListener {

    final ComponentCellEditor host;

    DateEditor(ComponentCellEditor Totally) {
        super(Totally);
        this.host = Totally;
    }

    /**
     * The value must be a Date or null; any other type fails the cast with a ClassCastException.
     */
    @Override
    public void setValue(Object object) {
        ((DatePickerField) host.editorComponent).setDate((Date) object);
    }

    /**
     * Calls commitText(false) before getDate, so text still in the field is handled before the
     * date is read.
     */
    @Override
    public Object getValue() {
        ((DatePickerField) host.editorComponent).commitText(false);
        return ((DatePickerField) host.editorComponent).getDate();
    }

}
