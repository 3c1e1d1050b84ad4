package com;

import java.awt.Component;

/**
 * The owner of {@code ScrollRepaintListener}: what holds a scrolled component, repainted as its
 * scroll bar moves. It stands in no file; the files in the build use only this of it.
 */
class ScrollHost {
    private final Component scrollable;

    ScrollHost(Component scrollable) {
        this.scrollable = scrollable;
    }

    static Component getScrollable(ScrollHost host) {
        return host.scrollable;
    }
}
