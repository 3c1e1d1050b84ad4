/*
 * Turns the source grey, runs it through the inherited spin and zoom blur, scales the result by
 * contrast or maps it through colorMap, and draws it into the destination at the given opacity.
 * With keepOriginal set, the source is drawn underneath first.
 */
package com;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Creates a sketched version of the input image.
 */
public class SketchFilter extends SpinZoomFilter {

    private float opacity = 1;
    private float threshold = 0f;
    private float contrast = 0.5f;
    private boolean keepOriginal = false;

    private ColorMap colorMap;


    public void setOpacity( float opacity ) {
        this.opacity = opacity;
    }


    public float getOpacity() {
        return opacity;
    }


    public void setThreshold( float threshold ) {
        this.threshold = threshold;
    }


    public float getThreshold() {
        return threshold;
    }


    public void setContrast( float contrast ) {
        this.contrast = contrast;
    }


    public float getContrast() {
        return contrast;
    }


    public void setKeepOriginal( boolean keepOriginal ) {
        this.keepOriginal = keepOriginal;
    }


    public boolean isKeepOriginal() {
        return keepOriginal;
    }


    public void setColorMap(ColorMap colorMap) {
        this.colorMap = colorMap;
    }


    public ColorMap getColorMap() {
        return colorMap;
    }


    @Override
    public BufferedImage filter( BufferedImage src, BufferedImage dst ) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w];
        int[] row1 = new int[w];
        BufferedImage gray = new BufferedImage( w, h, BufferedImage.TYPE_INT_ARGB );

        // threshold is scaled to the range of r+g+b: threshold 0.2 gives T 153, so darker pixels
        // become opaque black; at the default of 0 no pixel falls below T.
        int T = (int)(threshold*3*255);
        for ( int y = 0; y < h; y++ ) {
            getPixels( src, 0, y, w, 1, pixels );
            for ( int x = 0; x < w; x++ ) {
                int argb = pixels[x];
                int a = argb & 0xff000000;
                int r = (argb >> 16) & 0xff;
                int g = (argb >> 8) & 0xff;
                int b = argb & 0xff;
                int v = r+g+b;
                if ( v < T )
                    pixels[x] = 0xff000000;
                else
                    pixels[x] = a | v/3 << 16 | v/3 << 8 | v/3;
            }
            setPixels( gray, 0, y, w, 1, pixels );
        }

        // Uses SpinZoomFilter's settings; with the all-zero defaults that call returns a plain
        // copy.
        gray = super.filter( gray, null );

        for ( int y = 0; y < h; y++ ) {
            getPixels( gray, 0, y, w, 1, pixels );
            getPixels( src, 0, y, w, 1, row1 );
            for ( int x = 0; x < w; x++ ) {
                int argb = pixels[x];
                int a = argb & 0xff000000;
                int r = (argb >> 16) & 0xff;
                int g = (argb >> 8) & 0xff;
                int b = argb & 0xff;
                // Default contrast 0.5 halves each channel, so 200 becomes 100 before
                // ColorUtil.clamp.
                if ( colorMap != null ) {
                    int v = r+g+b;
                    // The channel sum times contrast over three is passed to the map: r=g=b=200
                    // with contrast 0.5 gives 100, and the value toArgb returns replaces the whole
                    // pixel, alpha included.
                    pixels[x] = colorMap.toArgb( v*contrast*0.33333334f );
                } else
                    pixels[x] = a | ColorUtil.clamp((int)(r*contrast)) << 16 | ColorUtil.clamp((int)(g*contrast)) << 8 | ColorUtil.clamp((int)(b*contrast));
            }
            setPixels( gray, 0, y, w, 1, pixels );
        }

        if ( dst == null )
            dst = createCompatibleDestImage( src, null );

        Graphics2D g = dst.createGraphics();
        // Without keepOriginal, the sketch layer is composited over whatever dst already holds.
        if ( keepOriginal ) {
            g.setComposite( AlphaComposite.SrcOver );
            g.drawRenderedImage( src, null );
        }
        g.setComposite( CompositeRule.create( 1, opacity) );
        g.drawRenderedImage( gray, null );
        g.dispose();

        return dst;
    }

}
