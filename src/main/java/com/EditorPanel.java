package com;

import java.awt.BorderLayout;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * A field that edits one text value: Enter, leaving the field or the menu's first item keeps the
 * text; Escape or the menu's second item brings the kept value back. A right click opens the menu.
 */
public class EditorPanel extends JPanel {
    private static int[] state = new int[4];
    private final JTextField field = new JTextField();
    private final JPopupMenu menu = new JPopupMenu();
    private String value;

    public EditorPanel(String value) {
        super(new BorderLayout());
        this.value = value;
        field.setText(value);
        add(field);
        JMenuItem keep = new JMenuItem();
        keep.addActionListener(new ActionDelegate(this));
        menu.add(keep);
        JMenuItem restore = new JMenuItem();
        restore.addActionListener(new ActionForwarder4(this));
        menu.add(restore);
        field.addMouseListener(new RightClickListener(this));
        field.addFocusListener(new FocusLostHandler(this));
        field.addKeyListener(new EditorKeyAdapter(this));
    }

    public String getValue() {
        return value;
    }

    public JTextField getField() {
        return field;
    }

    void confirm() {
        value = field.getText();
    }

    void cancelEdit() {
        field.setText(value);
    }

    void onFocusLost() {
        confirm();
    }

    void onAction() {
        confirm();
    }

    void performAction() {
        cancelEdit();
    }

    void showMenu() {
        menu.show(field, 0, field.getHeight());
    }

    static int[] getState() {
        return state;
    }

    static int[] getScratch() {
        return state;
    }

    static void setState(int[] newState) {
        state = newState;
    }
}
