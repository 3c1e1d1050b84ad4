/*
 * Commits a field's text when the field loses focus. It hands the index, component, current text
 * and status callback to FieldEditor.applyValueChecked, so edits are applied even without an
 * explicit confirm.
 */
package com;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class FieldFocusLostListener extends FocusAdapter {
    final int index;
    final Component component;
    final JTextField field;
    final StatusListener callback;
    final FieldEditor outer;

    FieldFocusLostListener(FieldEditor outer, int index, Component component, JTextField field, StatusListener callback) {
        super();
        this.outer = outer;
        this.index = index;
        this.component = component;
        this.field = field;
        this.callback = callback;
    }

    @Override
    public void focusLost(FocusEvent event) {
        FieldEditor.applyValueChecked(index, component, field.getText(), callback);
    }
}
