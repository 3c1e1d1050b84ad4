/*
 * Registers one handler as mouse, motion and wheel listener on a component; it overrides no
 * MouseAdapter callbacks, so each one runs the adapter's empty default.
 */
package com;

import java.awt.Component;
import java.awt.event.MouseAdapter;

public class ComponentMouseHandler
extends MouseAdapter
{
    public static void install( Component component )
    {
        ComponentMouseHandler handler = new ComponentMouseHandler();
        component.addMouseListener( handler );
        component.addMouseMotionListener( handler );
        component.addMouseWheelListener( handler );
    }
}
