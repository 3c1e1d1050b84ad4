/*
 * Supplies a Swing component plus its preferred size, visibility, model and state listeners; by
 * default, getView calls buildComponent on every call unless an implementation overrides it.
 */
package com;

import java.awt.Dimension;

import javax.swing.JComponent;

public interface ComponentView {
    Document2 createRenderer(CharSource2 source);

    JComponent buildComponent();

    default JComponent getView() {
        return this.buildComponent();
    }

    boolean isVisible();

    void setMouseHandler(ValueSink handler);

    Dimension getPreferredSize();

    Widget getModel();

    void addStateListener(Renderer listener);

    void removeStateListener(Renderer listener);
}
