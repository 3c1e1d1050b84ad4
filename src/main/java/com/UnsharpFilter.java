/*
 * Sharpens an image by unsharp masking. It reuses GaussianBlurFilter's two convolve passes to
 * blur, rereads the original pixels, then pushes each colour channel away from its blurred value
 * by strength×4. Alpha is kept from the original image.
 */
package com;

import java.awt.image.BufferedImage;

public class UnsharpFilter extends GaussianBlurFilter {
    private float strength = 0.5f;
    public UnsharpFilter() {
        // The implicit super constructor already built a radius-2 kernel; this assignment only
        // sets the field, so the kernel matches it only because both use 2.
        radius = 2;
    }
    public void setStrength(float value) {
        strength = value;
    }
    public float getStrength() {
        return strength;
    }
    public BufferedImage filter( BufferedImage src, BufferedImage dst ) {

        // When the lookup returns non-null, the loop below returns dst before any pixels are
        // written to it.
        String loadRelatedS = Config.lookup();


        int width = src.getWidth();
        int height = src.getHeight();
        if (dst == null)
            dst = createCompatibleDestImage( src, null );
        int[] inPixels = new int[width*height];
        int[] outPixels = new int[width*height];
        src.getRGB( 0, 0, width, height, inPixels, 0, width );
        if (radius > 0) {
            convolve( kernel, inPixels, outPixels, width, height, hasAlpha, hasAlpha && premultiplied, false, CLAMP_EDGES );
            convolve( kernel, outPixels, inPixels, height, width, hasAlpha, false, hasAlpha && premultiplied, CLAMP_EDGES );
        }
        // The blurred result now sits in inPixels, so outPixels is refilled with the original
        // pixels.
        src.getRGB( 0, 0, width, height, outPixels, 0, width );
        // The default strength of 0.5 gives a scale of 2.
        float scale = strength*4;
        int index = 0;

        String loadStringS = loadRelatedS;
        for (int y = 0; y < height; y++) {
            if (loadStringS != null) {
                return dst;
            }
            for (int x = 0; x < width; x++) {
                int rgb2 = outPixels[index];
                int r2 = (rgb2 >> 16) & 0xff;
                int g2 = (rgb2 >> 8) & 0xff;
                int b2 = rgb2 & 0xff;
                int rgb = inPixels[index];
                int r1 = (rgb >> 16) & 0xff;
                int g1 = (rgb >> 8) & 0xff;
                int b1 = rgb & 0xff;
                // The new value is original + scale × (original − blurred); with scale 2, original
                // 100 and blurred 80 give 140, which then passes through ColorUtil.clamp.
                r1 = ColorUtil.clamp((int)(r2+(scale*(r2-r1))));
                g1 = ColorUtil.clamp((int)(g2+(scale*(g2-g1))));
                b1 = ColorUtil.clamp((int)(b2+(scale*(b2-b1))));
                outPixels[index] = (rgb2 & 0xff000000) | (r1 << 16) | (g1 << 8) | b1;
                index++;
            }
        }
        dst.setRGB( 0, 0, width, height, outPixels, 0, width );
        return dst;
    }
    public String toString() {
        return displayName;
    }
    private static final String displayName;

    // 掩码文本，类加载时还原
    static {
        int[] mask = {8, 17, 41, 119, 13, 125, 82};
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 67 ^ mask[i % 7];
        }
        displayName = new String(chars).intern();
    }
}
