/*
 * Draws an image, then layers copies of it on top, each shifted, scaled and optionally rotated
 * around a center point, with alpha fading between two values, giving a streaked blur. Settings
 * live in plain fields with getters and setters, and filter reads them on each call. Because the
 * transforms accumulate on one Graphics2D, every copy is displaced further than the one before.
 */
package com;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

public class RadialBlurFilter extends Config {

    /**
     * Center as fractions of the source width and height; 0.5, 0.5 is the middle.
     */
    private float centerX = 0.5f;
    private float centerY = 0.5f;

    private float radius;
    private float angle;
    private float rotation;
    private float zoom;

    private float alphaStart = 1.0f;
    private float alphaEnd = 1.0f;

    /**
     * Number of overlaid copies; zero makes filter a plain copy.
     */
    private int count;

    private static final String label = "".intern();

    public RadialBlurFilter() {
    }

    public RadialBlurFilter(float radius, float angle, float rotation, float zoom) {
        this.radius = radius;
        this.angle = angle;
        this.rotation = rotation;
        this.zoom = zoom;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public void setAlphaStart(float alphaStart) {
        this.alphaStart = alphaStart;
    }

    public float getAlphaStart() {
        return alphaStart;
    }

    public void setAlphaEnd(float alphaEnd) {
        this.alphaEnd = alphaEnd;
    }

    public float getAlphaEnd() {
        return alphaEnd;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenter(Point2D center) {
        this.centerX = (float) center.getX();
        this.centerY = (float) center.getY();
    }

    public Point2D getCenter() {
        // Returns a new point on each call, so changing it does not move the filter's center.
        return new Point2D.Float(centerX, centerY);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        boolean hasMarker = Config.getMarker() != null;

        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }

        float currentCenterX = src.getWidth() * centerX;
        float currentCenterY = src.getHeight() * centerY;

        float currentRadius = (float) Math.sqrt(currentCenterX * currentCenterX + currentCenterY * currentCenterY);
        float translateX = (float) (radius * Math.cos(angle));
        // Sine is negated because image y grows downward: radius 10 at angle pi/2 gives an offset
        // of about 0, -10, which is straight up.
        float translateY = (float) (radius * -Math.sin(angle));
        // Zoom is an exponent, so 0 keeps size 1.0, and equal positive and negative zooms enlarge
        // and shrink by reciprocal factors.
        float scale = (float) Math.exp(zoom);

        float currentRotation = rotation;
        if (count == 0) {
            Graphics2D g = dst.createGraphics();
            g.drawRenderedImage(src, null);
            g.dispose();
            return dst;
        }

        Graphics2D g = dst.createGraphics();
        g.drawImage(src, null, null);

        int i = 0;
        while (i < count) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);

            // Spreads the copies evenly from alphaStart to alphaEnd; with count 5 the fractions
            // are 0, 0.25, 0.5, 0.75 and 1.
            float compositeScale = i / (float) (count - 1);

            Composite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, MathUtils.lerp(compositeScale, alphaStart, alphaEnd));
            g.setComposite(composite);
            // Moving to the offset center, scaling, rotating, then moving back by the center makes
            // scale and rotation pivot on the center. These calls add to the transform left by
            // earlier passes.
            g.translate(currentCenterX + translateX, currentCenterY + translateY);
            g.scale(scale, scale);
            if (hasMarker) return dst;
            if (rotation != 0.0f) {
                g.rotate(currentRotation);
            }
            g.translate(-currentCenterX, -currentCenterY);
            g.drawImage(src, null, null);
            if (hasMarker) break;
            i++;
        }
        g.dispose();

        return dst;
    }

    @Override
    public String toString() {
        return label;
    }
}
