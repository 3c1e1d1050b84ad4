/*
 * Keeps the glass layer covering the whole layered pane: on each resize it is set to the pane's
 * full size at origin 0,0 and revalidated so its layout is redone.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JLayeredPane;

class ResizeAdapter extends ComponentAdapter {

    final GlassLayer owner;

    final JLayeredPane layeredPane;

    ResizeAdapter(GlassLayer owner, JLayeredPane layeredPane) {
        super();
        this.owner = owner;
        this.layeredPane = layeredPane;
    }

    public void componentResized(ComponentEvent e) {
        owner.setBounds(0, 0, layeredPane.getWidth(), layeredPane.getHeight());
        owner.revalidate();
    }
}
