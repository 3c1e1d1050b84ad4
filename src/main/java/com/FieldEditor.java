/*
 * Inline text editor for a row: showEditor builds a transparent field with a LimitedDocument of
 * 50, preloads and selects the value, and wires focus-loss and Enter handlers that share the same
 * row, parent and status listener; applying a value reports non-null text for the row and then
 * hands the listener back the parent component.
 */
package com;

import java.awt.Component;

import javax.swing.JTextField;

import support.GuardException;

public class FieldEditor {

    public void showEditor(int row, String initialValue, Component parent, StatusListener listener) {
        JTextField field = createField();
        int[] state = Controller.getState();
        field.setOpaque(false);
        field.setDocument(new LimitedDocument(50));
        field.setText(initialValue);

        FieldFocusLostListener focusListener =
                new FieldFocusLostListener(this, row, parent, field, listener);

        field.addFocusListener(focusListener);
        field.addKeyListener(new EnterKeyCommitter(this, field, focusListener, row, parent, listener));

        listener.attach(field);
        field.requestFocus();
        field.selectAll();

        if (state != null) {
            GuardException.setCounter(GuardException.getCounter() + 1);
        }
    }

    /**
     * Overridable factory so a subclass can supply a different field.
     */
    protected JTextField createField() {
        return new JTextField();
    }

    private static void applyValue(int row, Component parent, String value, StatusListener listener) {
        if (value != null) {
            listener.report(row, value);
        }
        listener.attach(parent);
    }

    static void applyValueChecked(int row, Component parent, String value, StatusListener listener) {
        applyValue(row, parent, value, listener);
    }
}
