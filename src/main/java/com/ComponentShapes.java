package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

/** Paints the shapes of the styled controls. */
public final class ComponentShapes {

    private ComponentShapes() {
    }

    /**
     * Paints the shape on the component: a shade of the given width around it (none without a
     * colour or a width), its fill when asked, and its outline when asked, in the top colour
     * running down to the bottom one.
     */
    public static void paintShape(Graphics2D g, Component component, Shape shape, Color shade, int shadeWidth,
            boolean fill, boolean outline, Color top, Color bottom, Color fillColor) {
        Object hints = AlphaPainter.applyRenderingHints(g);
        if (shade != null && shadeWidth > 0) {
            AlphaPainter.drawShade(g, shape, shade, shadeWidth);
        }
        if (fill && fillColor != null) {
            g.setColor(fillColor);
            g.fill(shape);
        }
        if (outline && top != null) {
            Rectangle bounds = shape.getBounds();
            g.setPaint(bottom == null || top.equals(bottom) ? top
                    : new GradientPaint(0, bounds.y, top, 0, bounds.y + bounds.height, bottom));
            g.draw(shape);
        }
        AlphaPainter.restoreRenderingHints(g, hints);
    }
}
