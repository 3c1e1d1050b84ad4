package com;

import java.util.Date;

class DateEditor extends EditorEventListener {

    final ButtonCellEditor host;

    DateEditor(ButtonCellEditor Totally) {
        super(Totally);
        this.host = Totally;
    }

    @Override
    public void setValue(Object object) {
        ((DatePanel) ButtonCellEditor.getPanelFor(host)).setDate((Date) object);
    }

    @Override
    public Object getValue() {
        ((DatePanel) ButtonCellEditor.getPanelFrom(host)).commitText(false);
        return ((DatePanel) ButtonCellEditor.getPanelOf(host)).getDate();
    }

}
