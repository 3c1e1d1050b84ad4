/*
 * Wraps a component so that running it hands that component to the owning ComponentHandler2's
 * handle method.
 */
package com;

import java.awt.Component;

class ComponentRunner implements Runnable {
    @Override
    public void run() {
        owner.handle(component);
    }

    final Component component;
    final ComponentHandler2 owner;

    ComponentRunner(ComponentHandler2 componenthandler2, Component component1) {
        owner = componenthandler2;
        component = component1;
    }
}
