/*
 * Forwards every action event to the canvas of the ImageEditorPanel given at construction, calling
 * its refresh and ignoring the event's contents.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder2 implements ActionListener {

    final ImageEditorPanel controller;


    ActionForwarder2(final ImageEditorPanel controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ImageEditorPanel.canvasOf(this.controller).refresh();
    }
}
