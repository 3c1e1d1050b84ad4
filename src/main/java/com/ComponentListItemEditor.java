/*
 * Edits any list value as plain text. The editor is a borderless text field that shows the value's
 * string form with all of it selected, and the typed text is handed back as the edited value.
 */
package com;

import java.awt.Component;

import javax.swing.JList;

import support.GuardException;

public class ComponentListItemEditor extends ListItemEditor {
    @Override
    protected Component createEditorComponent(final JList list, final int index, final Object value) {
        final TextInputField field = new TextInputField();
        try {
            field.setBorderVisible(false);
            // A null value opens an empty field rather than showing the text "null".
            field.setText((value != null) ? value.toString() : "");
            field.selectAll();
            if (GuardException.getMode() != 0) {
                ListItemEditor.setStateArray(new GuardException[5]);
            }
            return field;
        }
        catch (final GuardException ex) {
            throw passThrough2(ex);
        }
    }

    @Override
    public Object getEditorValue(final JList list, final int index, final Object value) {
        // Always returns a String, whatever type the original value had, so the model receives
        // text.
        return ((TextInputField) this.editor).getText();
    }

    private static GuardException passThrough2(final GuardException ex) {
        return ex;
    }
}
