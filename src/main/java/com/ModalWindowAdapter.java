/*
 * Makes a child frame act modally: the parent is disabled when the child opens and re-enabled when
 * it closes, after which the listener removes itself from the child so it does not fire again.
 */
package com;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ModalWindowAdapter extends WindowAdapter {

    final Frame parentFrame;
    final Frame childFrame;

    ModalWindowAdapter(Frame parent, Frame child) {
        this.parentFrame = parent;
        this.childFrame = child;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        parentFrame.setEnabled(false);
    }

    @Override
    public void windowClosed(WindowEvent e) {
        parentFrame.setEnabled(true);
        childFrame.removeWindowListener(this);
    }
}
