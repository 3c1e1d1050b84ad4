/*
 * Keeps a list of windows and data for each window, and lays them out again after every change.
 * Additions and removals run under one lock, and the relayout is called inside it. Subclasses
 * supply layoutWindows and must use the same lock.
 */
package com;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Manages multiple windows placement
 */
public abstract class WindowRegistry<W extends Window, C> implements Component2<W, C> {

    /**
     * Keeps registration order; registering a window twice adds it twice.
     */
    protected final List<W> windows = new ArrayList<W>();
    /**
     * Weak keys let a window's data be dropped once the window is no longer reachable elsewhere.
     */
    protected final Map<W, C> windowData = new WeakHashMap<W, C>();
    /**
     * Shared with subclasses so that layout and list changes never interleave.
     */
    protected final Object lock = new Object();

    public void addWindow(W window) {
        // Registers with null data.
        register(window, null);
    }

    @Override
    public void register(W window, C data) {
        synchronized (lock) {
            windows.add(window);
            windowData.put(window, data);
            layoutWindows();
        }
    }

    @Override
    public void unregister(W window) {
        synchronized (lock) {
            // Removes only the first occurrence if the window was added more than once.
            windows.remove(window);
            windowData.remove(window);
            layoutWindows();
        }
    }
}
