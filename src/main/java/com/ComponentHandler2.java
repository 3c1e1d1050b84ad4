package com;

import java.awt.Component;

/** Does something with a component. */
public interface ComponentHandler2 {
    void handle(Component component);
}
