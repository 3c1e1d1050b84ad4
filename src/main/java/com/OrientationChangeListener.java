/*
 * Property change listener that copies the file list's component orientation onto the renderer's
 * text, size and subtitle labels, so their layout direction follows the list.
 */
package com;

import java.awt.ComponentOrientation;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class OrientationChangeListener implements PropertyChangeListener {
    final FileList source;

    final TileCellRenderer target;

    OrientationChangeListener(TileCellRenderer renderer, FileList list) {
        this.target = renderer;
        this.source = list;
    }

    public void propertyChange(PropertyChangeEvent event) {
        // Reads the orientation from the list at event time instead of from the event, so the same
        // value is applied whichever property fired.
        ComponentOrientation componentOrientation = this.source.getComponentOrientation();
        this.target.textLabel.setComponentOrientation(componentOrientation);
        this.target.sizeLabel.setComponentOrientation(componentOrientation);
        this.target.subtitleLabel.setComponentOrientation(componentOrientation);
    }
}
