/*
 * Contract for a component-specific renderer: for one value at a row and column, with its
 * selection state, it supplies bounds, a renderer object and layout.
 */
package com;

import java.awt.Rectangle;

import javax.swing.JComponent;

public interface ComponentRenderer<T extends JComponent> {
    long getLayoutId();

    Rectangle getBounds(T component, Object value, int row, int column, boolean selected);

    FadeAnimator2 getRenderer(T component, Object value, int row, int column, boolean selected);

    void layoutComponent(T component, int x, int y, int width, int height);
}
