/*
 * Holds one component and offers a shape for it; this base version has no shape and returns null,
 * leaving subclasses to supply one.
 */
package com;

import java.awt.Component;
import java.awt.Shape;

public class ComponentShapeHolder {
    private Component component;
    public ComponentShapeHolder(Component component) {
        setComponent(component);
    }
    public Component getComponent() {
        return component;
    }
    public void setComponent(Component component) {
        this.component = component;
    }
    public Shape getShape() {
        return null;
    }
}
