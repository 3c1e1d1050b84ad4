/*
 * Mutable holder of a position, a size and a child list, starting at zero, zero and an empty
 * ArrayList.
 */
package com;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class ComponentLayout {
    private int position = 0;
    private int size = 0;
    private List<Component> children = new ArrayList<Component>();

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int n) {
        this.position = n;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int n) {
        this.size = n;
    }

    /**
     * Returns the live list, so changes made through it alter this layout.
     */
    public List<Component> getChildren() {
        return this.children;
    }

    public void setChildren(List<Component> list) {
        this.children = list;
    }

    /**
     * Appends to whichever list setChildren last installed; after setChildren(null) this throws
     * NullPointerException.
     */
    public void addChild(Component component) {
        this.children.add(component);
    }
}
