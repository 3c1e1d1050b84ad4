package com;

import java.awt.Component;

/** Hears a tab's title edited in place: the component to show in the tab's place, and the new title. */
public interface StatusListener {
    /** Shows the component in the tab: the editor while editing, the tab's own component after. */
    void attach(Component component);

    void report(int index, String title);
}
