package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items of a list ({@link ListPanel}) from top to bottom, each as wide as the list and as high
 * as it asks; an item being dragged is drawn moved by its offset.
 */
public class ListLayout extends LayoutCacheBase {
    private Container parent;
    private final Map<Component, Point> offsets = new HashMap<>();

    public Component componentAt(int index) {
        return parent.getComponent(index);
    }

    /** The items in their order. */
    public List<Component> components() {
        return Arrays.asList(parent == null ? new Component[0] : parent.getComponents());
    }

    /** The item's index, -1 for none. */
    public int indexOf(Component component) {
        return components().indexOf(component);
    }

    /** Draws the item moved from its place by the offset, or in its place again when null. */
    public void updateItem(Component item, Point offset) {
        if (offset == null) {
            offsets.remove(item);
        } else {
            offsets.put(item, offset);
        }
    }

    @Override
    public void attachComponent(Component comp, Object constraints) {
        parent = comp.getParent();
    }

    @Override
    public void detachComponent(Component comp) {
        offsets.remove(comp);
    }

    @Override
    public Dimension preferredLayoutSize(Container target) {
        Insets insets = target.getInsets();
        Dimension size = new Dimension(0, insets.top + insets.bottom);
        for (Component c : target.getComponents()) {
            Dimension d = c.getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height += d.height;
        }
        size.width += insets.left + insets.right;
        return size;
    }

    @Override
    public void layoutContainer(Container target) {
        Insets insets = target.getInsets();
        int y = insets.top;
        int width = target.getWidth() - insets.left - insets.right;
        for (Component c : target.getComponents()) {
            int height = c.getPreferredSize().height;
            Point offset = offsets.getOrDefault(c, new Point());
            c.setBounds(insets.left + offset.x, y + offset.y, width, height);
            y += height;
        }
    }
}
