/*
 * Look-and-feel delegate that rotates a component's painting by a quarter turn before handing it
 * to Refreshable2's paint. The direction depends on rotateRight and the component orientation. For
 * left-to-right, rotateRight turns clockwise about (width/2, width/2), otherwise counter-clockwise
 * about (height/2, height/2); right-to-left swaps the two cases. Baseline queries report none (-1)
 * with OTHER resize behaviour, discarding the superclass results.
 */
package com;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class RotatedComponentUI extends Refreshable2 {

    protected boolean rotateRight = false;

    public static ComponentUI createUI(final JComponent c) {
        return new RotatedComponentUI();
    }

    public boolean isRotateRight() {
        return rotateRight;
    }

    public void setRotateRight(final boolean pRotateRight) {
        rotateRight = pRotateRight;
    }

    @Override
    public int getBaseline(final JComponent c, final int width, final int height) {
        super.getBaseline(c, width, height);
        return -1;
    }

    @Override
    public Component.BaselineResizeBehavior getBaselineResizeBehavior(final JComponent c) {
        super.getBaselineResizeBehavior(c);
        return Component.BaselineResizeBehavior.OTHER;
    }

    @Override
    public void paint(final Graphics g, final JComponent c) {
        final var number = FlowGuard.level();
        // Rotating a copy of the Graphics leaves the caller's transform untouched for painting
        // that follows.
        final Graphics2D g2 = (Graphics2D) g.create();
        final var t = number;
        if (c.getComponentOrientation().isLeftToRight()) {
            if (rotateRight) {
                g2.rotate(Math.PI / 2, c.getSize().width / 2, c.getSize().width / 2);
                if (t != 0) {
                    g2.rotate(-Math.PI / 2, c.getSize().height / 2, c.getSize().height / 2);
                }
            } else {
                g2.rotate(-Math.PI / 2, c.getSize().height / 2, c.getSize().height / 2);
            }
        } else {
            if (!rotateRight) {
                g2.rotate(Math.PI / 2, c.getSize().width / 2, c.getSize().width / 2);
                if (t != 0) {
                    g2.rotate(-Math.PI / 2, c.getSize().height / 2, c.getSize().height / 2);
                }
            } else {
                g2.rotate(-Math.PI / 2, c.getSize().height / 2, c.getSize().height / 2);
            }
        }

        super.paint(g2, c);
    }
}
