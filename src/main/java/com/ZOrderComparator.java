/*
 * Orders components by their z-order index within their own parents, lower index first.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.io.Serializable;
import java.util.Comparator;

public class ZOrderComparator implements Comparator<Component>, Serializable {
    @Override
    public int compare(Component component, Component component2) {
        // Each component must have a parent, or getComponentZOrder is called on null; indices from
        // different parents are compared as plain numbers.
        Container parent1 = component.getParent();
        Container parent2 = component2.getParent();
        int index1 = parent1.getComponentZOrder(component);
        int index2 = parent2.getComponentZOrder(component2);
        // For example, indices 0 and 2 give -1.
        return index1 < index2 ? -1 : (index1 == index2 ? 0 : 1);
    }
}
