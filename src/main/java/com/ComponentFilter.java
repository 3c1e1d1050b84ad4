/*
 * Predicate deciding whether a given AWT component is accepted.
 */
package com;

import java.awt.Component;

public interface ComponentFilter {
    boolean accept(Component component);
}
