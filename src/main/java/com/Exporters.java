package com;

import java.awt.Rectangle;

/** Rectangle helpers of the list's hover painting. */
public final class Exporters {

    private Exporters() {
    }

    /** The smallest rectangle that holds both; either alone when the other is null. */
    public static Rectangle union(Rectangle a, Rectangle b) {
        return a == null ? b : b == null ? a : a.union(b);
    }
}
