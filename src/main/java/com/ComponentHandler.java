/*
 * Pairs a Swing component class with a handler that takes a component, a string and an XML node.
 */
package com;

import javax.swing.JComponent;

public interface ComponentHandler<E extends JComponent> {
    Class getComponentClass();

    void handle(E component, String str, XmlValueNode parentNode, Object... args);
}
