/*
 * Blurs by blending shifted, scaled and rotated copies of the image around a centre given as
 * fractions of width and height. The number of passes is the ceiling log2 of a combined motion
 * size, and the per-pass motion doubles each time, so a few passes cover the full distance. Two
 * buffers trade places between passes; each pass draws the latest result and then the other
 * buffer, transformed, over it at half opacity.
 */
package com;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 *  Blurs the image by applying a spin and zoom blur.
 */
public class SpinZoomFilter extends AbstractImageOp {

    private float distance;
    private float angle;
    private float rotation;
    private float zoom;
    private float centerX, centerY;


    public SpinZoomFilter() {
        this(0, 0, 0, 0);
    }


    public SpinZoomFilter(float distance, float angle, float rotation, float zoom ) {
        this(distance, angle, rotation, zoom, 0.5f, 0.5f);
    }


    public SpinZoomFilter(float distance, float angle, float rotation, float zoom, float centerX, float centerY) {
        this.distance = distance;
        this.angle = angle;
        this.rotation = rotation;
        this.zoom = zoom;
        this.centerX = centerX;
        this.centerY = centerY;
    }


    public void setAngle(float angle) {
        this.angle = angle;
    }


    public float getAngle() {
        return angle;
    }


    public void setDistance(float distance) {
        this.distance = distance;
    }


    public float getDistance() {
        return distance;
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
        centerX = (float)center.getX();
        centerY = (float)center.getY();
    }


    public Point2D getCenter() {
        return new Point2D.Float(centerX, centerY);
    }


    /**
     * Returns the smallest k with 2^k >= n: 100 gives 7, and any n of 1 or less gives 0.
     */
    private int ceilLog2(int n) {
        int m = 1;
        int fileoffset = 0;
        for (; m < n; m *= 2, fileoffset++)
            ;
        return fileoffset;
    }


    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int w = src.getWidth();
        int h = src.getHeight();

        if ( dst == null )
            dst = createCompatibleDestImage( src, null );

        float cx = w*centerX;
        float cy = h*centerY;
        // dist runs from the top-left corner to the centre, so rotation and zoom weigh more when
        // the centre is far from the origin.
        float dist = (float)Math.sqrt(cx*cx+cy*cy);
        float imageAngle = (float)(distance * Math.cos(angle));
        float imageDistance = (float)(distance * -Math.sin(angle));
        float imageZoom = zoom;
        float imageRotation = rotation;
        // Example: distance 10 with no rotation or zoom gives scale 10 and n 4; the shift starts
        // at length 1 and doubles to 8 in the last pass.
        float scale = distance + Math.abs(rotation * dist) + zoom * dist;
        int n = ceilLog2((int)scale);	// set number of passes

        imageAngle /= scale;
        imageDistance /= scale;
        imageZoom /= scale;
        imageRotation /= scale;

        // A scale under 2 gives no passes and src is simply drawn into dst; the all-zero default
        // constructor takes this path.
        if ( n == 0 ) {
            Graphics2D g = dst.createGraphics();
            g.drawRenderedImage( src, null );
            g.dispose();
            return dst;
        }

        BufferedImage dst2 = createCompatibleDestImage( src, null );

        for ( int pass = 0; pass < n; pass++ ) {
            Graphics2D g = dst2.createGraphics();
            g.drawImage( src, null, null );
            g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
            g.setRenderingHint( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR );
            g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER, 0.5f ) );
            // Translating to the centre plus the shift, then scaling, rotating and translating
            // back, makes zoom and rotation act around the centre.
            g.translate( cx+imageAngle, cy+imageDistance );
            g.scale( 1.0001+imageZoom, 1.0001+imageZoom );
            if ( rotation != 0 )
                g.rotate( imageRotation );
            g.translate( -cx, -cy );
            g.drawImage( dst, null, null );
            g.dispose();

            // After the swap, dst and src both name the buffer just written, so the next pass
            // builds on it; the returned image is the caller's dst only when n is even.
            BufferedImage t = dst;
            dst = src = dst2;
            dst2 = t;

            imageAngle *= 2;
            imageDistance *= 2;
            imageZoom *= 2;
            imageRotation *= 2;
        }

        return dst;
    }

}
