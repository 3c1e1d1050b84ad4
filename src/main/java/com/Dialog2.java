package com;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;

/**
 * A button that shows its colour and opens a colour chooser to change it; Escape in the chooser
 * closes it.
 */
public class Dialog2 extends JButton implements ActionListener {
    private Color color;
    private JDialog dialog;
    private boolean open;

    public Dialog2(Color color) {
        this.color = color;
        setIcon(new ColorSwatchIcon(this));
        addActionListener(this);
    }

    public Color getColor() {
        return color;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (open) {
            return;
        }
        JColorChooser chooser = new JColorChooser(color);
        KeyHandler closer = new DisposeOnKeyListener(this);
        chooser.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (KeyBindings.CANCEL_EDIT.matches(e)) {
                    closer.handleKey(e);
                }
            }
        });
        dialog = JColorChooser.createDialog(this, null, true, chooser, event -> setColor(this, chooser.getColor()), null);
        open = true;
        dialog.setVisible(true);
        open = false;
    }

    static Color colorOf(Dialog2 button) {
        return button.color;
    }

    static void setColor(Dialog2 button, Color color) {
        button.color = color;
        button.repaint();
    }

    static JDialog getDialog(Dialog2 button) {
        return button.dialog;
    }

    static void setOpen(Dialog2 button, boolean open) {
        button.open = open;
    }
}
