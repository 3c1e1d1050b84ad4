package com;

import java.awt.Component;

/** Hears an item of a list ({@link ListPanel}) dragged to another place in it. */
public interface PositionListener {
    /** The item's component went from the first index to the second. */
    void onPosition(Component component, int from, int to);
}
