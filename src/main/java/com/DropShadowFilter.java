/*
 * Builds a drop shadow from the source's alpha channel: each source pixel's alpha is turned into
 * shadowColor scaled by opacity, the result goes through GaussianBlurFilter, and it is drawn into
 * the destination offset by shadowX and shadowY. The source itself is drawn over the shadow only
 * when shadowOnly is false, and shadowOnly starts out true. The fields are read at each filter
 * call, so a setter takes effect on the next call.
 */
package com;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BandCombineOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

/**
 * A filter which produces a drop shadow effect.
 */
public class DropShadowFilter extends AbstractImageOp {

    private int blurRadius = 5;
    private int shadowX = 5;
    private int shadowY = 5;
    private float opacity = 0.5f;
    private boolean expandCanvas = false;
    private boolean shadowOnly = true;
    /**
     * Packed ARGB; only its red, green and blue bytes are used, and opacity stands in for its
     * alpha byte.
     */
    private int shadowColor = 0xff000000;


    public DropShadowFilter() {
    }


    public DropShadowFilter( int blurRadius, int shadowX, int shadowY, float opacity ) {
        this.blurRadius = blurRadius;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.opacity = opacity;
    }


    public void setShadowX( int shadowX ) {
        this.shadowX = shadowX;
    }


    public int getShadowX() {
        return shadowX;
    }


    public void setShadowY( int shadowY ) {
        this.shadowY = shadowY;
    }


    public int getShadowY() {
        return shadowY;
    }


    public void setBlurRadius( int blurRadius ) {
        this.blurRadius = blurRadius;
    }


    public int getBlurRadius() {
        return blurRadius;
    }


    public void setOpacity( float opacity ) {
        this.opacity = opacity;
    }


    public float getOpacity() {
        return opacity;
    }


    public void setShadowColor( int shadowColor ) {
        this.shadowColor = shadowColor;
    }


    public int getShadowColor() {
        return shadowColor;
    }


    public void setExpandCanvas( boolean expandCanvas ) {
        this.expandCanvas = expandCanvas;
    }


    public boolean isExpandCanvas() {
        return expandCanvas;
    }


    public void setShadowOnly( boolean shadowOnly ) {
        this.shadowOnly = shadowOnly;
    }


    public boolean isShadowOnly() {
        return shadowOnly;
    }


    protected void expandBounds( Rectangle r ) {
        if ( expandCanvas ) {
            // With expandCanvas on, shadowX 5 and blurRadius 5 widen the rectangle by 5+10=15
            // pixels; the sign of the offset is dropped, so a negative offset grows it by the same
            // amount.
            r.width += Math.abs(shadowX)+2*blurRadius;
            r.height += Math.abs(shadowY)+2*blurRadius;
        }
    }


    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();

        if ( dst == null ) {
            if ( expandCanvas ) {
                ColorModel dstCM = src.getColorModel();
                dst = new BufferedImage( dstCM,
                        dstCM.createCompatibleWritableRaster( src.getWidth(), src.getHeight() ),
                        dstCM.isAlphaPremultiplied(), null );
            } else
                dst = createCompatibleDestImage( src, null );
        }

        // Each row reads only the source alpha band (the fourth column), so source colour is
        // discarded: with shadowColor black and opacity 0.5, an opaque pixel becomes black with
        // alpha about 127 and a transparent one stays fully transparent.
        float matrix[][] = {
            { 0, 0, 0, ((shadowColor >> 16) & 0xff) / 255f },
            { 0, 0, 0, ((shadowColor >> 8) & 0xff) / 255f },
            { 0, 0, 0, (shadowColor & 0xff) / 255f },
            { 0, 0, 0, opacity },
        };

        // Create an alpha channel image for applying a blurred drop shadow to
        BufferedImage alpha = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        BandCombineOp bco = new BandCombineOp(matrix, null);
        bco.filter(src.getRaster(), alpha.getRaster());

        // The image GaussianBlurFilter returns replaces the unblurred alpha image.
        alpha = new GaussianBlurFilter(blurRadius).filter(alpha, null);

        Graphics2D g = dst.createGraphics();
        // The shadow is drawn with opacity as extra composite alpha, on top of the alpha the
        // matrix already scaled.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
        if ( expandCanvas )
            g.translate( Math.max(0,blurRadius-shadowY), Math.max(0,blurRadius-shadowX) );
        // The translate instance shifts the shadow by shadowX and shadowY relative to where the
        // source itself is drawn.
        g.drawRenderedImage(alpha, AffineTransform.getTranslateInstance(shadowX, shadowY));

        // draw the image normally over the drop shadow
        if ( !shadowOnly ) {
            g.setComposite(AlphaComposite.SrcOver);
            g.drawRenderedImage(src, null);
        }
        g.dispose();
        return dst;
    }


}
