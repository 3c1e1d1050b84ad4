package com;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Painting helpers that change a graphics context and give back what they replaced: a
 * translucent composite (only when asked to), rendering hints, and a clip.
 */
public final class AlphaPainter {

    private AlphaPainter() {
    }

    /** Paints at the given opacity, when apply is set; the composite in force before. */
    public static Composite applyAlpha(Graphics2D g, float alpha, boolean apply) {
        Composite previous = g.getComposite();
        if (apply) {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, Math.min(1f, alpha))));
        }
        return previous;
    }

    public static Composite applyAlpha(Graphics2D g, float alpha) {
        return applyAlpha(g, alpha, true);
    }

    public static Composite apply(Graphics2D g, Float alpha, boolean apply) {
        return applyAlpha(g, alpha, apply);
    }

    /** Puts the composite back, when it was changed. */
    public static void restoreAlpha(Graphics2D g, Composite previous, boolean changed) {
        if (changed) {
            g.setComposite(previous);
        }
    }

    public static void restoreComposite(Graphics2D g, Composite previous, boolean changed) {
        restoreAlpha(g, previous, changed);
    }

    public static void restoreComposite(Graphics2D g, Composite previous) {
        restoreAlpha(g, previous, true);
    }

    public static void restore(Graphics2D g, Composite previous, boolean changed) {
        restoreAlpha(g, previous, changed);
    }

    /** Turns on antialiasing and quality rendering; the hints in force before. */
    public static Object applyRenderingHints(Graphics2D g) {
        java.awt.RenderingHints previous = (java.awt.RenderingHints) g.getRenderingHints().clone();
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(java.awt.RenderingHints.KEY_RENDERING, java.awt.RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        return previous;
    }

    public static void restoreRenderingHints(Graphics2D g, Object previous) {
        g.setRenderingHints((java.util.Map<?, ?>) previous);
    }

    public static Object saveHints(Graphics2D g) {
        return applyRenderingHints(g);
    }

    public static void restoreHints(Graphics2D g, Object previous) {
        restoreRenderingHints(g, previous);
    }

    /** A shade of the colour around the shape's outline, the given width wide, fading outwards. */
    public static void drawShade(Graphics2D g, Shape shape, java.awt.Color color, int width) {
        java.awt.Stroke previous = g.getStroke();
        for (int i = width; i > 0; i--) {
            g.setColor(new java.awt.Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha() / (i + 1)));
            g.setStroke(new java.awt.BasicStroke(i * 2f, java.awt.BasicStroke.CAP_ROUND, java.awt.BasicStroke.JOIN_ROUND));
            g.draw(shape);
        }
        g.setStroke(previous);
    }

    /** Draws with the stroke; the stroke in force before. */
    public static java.awt.Stroke applyStroke(Graphics2D g, java.awt.Stroke stroke) {
        java.awt.Stroke previous = g.getStroke();
        g.setStroke(stroke);
        return previous;
    }

    public static void restoreStroke(Graphics2D g, java.awt.Stroke previous) {
        g.setStroke(previous);
    }

    /** Narrows the clip to the shape; the clip in force before. */
    public static Shape applyClip(Graphics2D g, Shape clip) {
        Shape previous = g.getClip();
        g.clip(clip);
        return previous;
    }

    /** Sets the clip to the shape, when apply is set; the clip in force before. */
    public static Shape applyClip(java.awt.Graphics g, Shape clip, boolean apply) {
        Shape previous = g.getClip();
        if (apply) {
            g.setClip(clip);
        }
        return previous;
    }

    public static Shape saveClip(Graphics2D g, Shape clip) {
        return applyClip(g, clip);
    }

    public static void restoreClip(Graphics2D g, Shape previous) {
        g.setClip(previous);
    }
}
