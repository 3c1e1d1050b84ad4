package com;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/** A focusable panel around one component that takes the focus when it is pressed. */
public class ImagePanel2 extends JPanel {

    public ImagePanel2(Component content) {
        super(new BorderLayout());
        add(content);
        setFocusable(true);
        addMouseListener(new FocusOnPressListener(this));
    }
}
