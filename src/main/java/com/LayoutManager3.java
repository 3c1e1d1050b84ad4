package com;

/** Which mouse events the host asked to be reported. */
public enum LayoutManager3 {
    /** No reports: the mouse selects text. */
    NONE,
    /** Button presses and releases (mode 1000). */
    NORMAL,
    /** Highlight tracking (mode 1001), reported as {@link #NORMAL}. */
    HILITE,
    /** Presses, releases and motion while a button is down (mode 1002). */
    BUTTON_MOTION,
    /** Every motion (mode 1003). */
    ALL_MOTION
}
