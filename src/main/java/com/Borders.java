/*
 * Both factories build a fresh zero-inset EmptyBorderUIResource on each call; because it is a
 * UIResource, a look-and-feel update may replace it.
 */
package com;

import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;

public class Borders {
    public static Border emptyBorder() {
        return new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0);
    }

    public static Border zeroInsetsBorder() {
        return new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0);
    }
}
