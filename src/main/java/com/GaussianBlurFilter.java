/*
 * Blurs an image with a separable Gaussian: createGaussianKernel builds a normalised one-row
 * kernel from the radius, and filter runs convolve twice. Each convolve pass blurs along rows and
 * writes its output transposed. The second pass gets the swapped width and height, so it blurs the
 * original columns and transposes the pixels back. Premultiplying by alpha happens in the first
 * pass and is undone in the second. setRadius keeps the kernel in step with the radius field.
 */
package com;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

public class GaussianBlurFilter extends AbstractFilter {
    protected Kernel kernel;
    protected float radius;
    public GaussianBlurFilter() {
        this( 2f );
    }
    public GaussianBlurFilter(float radius) {
        setRadius( radius );
    }
    /**
     * Rebuilds the kernel together with the radius; writing the protected radius field directly
     * leaves the old kernel in place.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        this.kernel = createGaussianKernel( radius );
    }
    public float getRadius() {
        return radius;
    }
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();
        // A null destination is replaced by a compatible image from AbstractFilter.
        if (dst == null)
            dst = createCompatibleDestImage( src, null );
        int[] inPixels = new int[ width * height ];
        int[] outPixels = new int[ width * height ];
        src.getRGB( 0, 0, width, height, inPixels, 0, width );
        // A radius of zero or less skips both passes, so the source pixels are copied into dst
        // unchanged.
        if (radius > 0) {
            convolve( kernel, inPixels, outPixels, width, height, hasAlpha, hasAlpha && premultiplied, false, CLAMP_EDGES );
            // The input and output arrays are swapped and width and height exchanged, so the
            // result lands back in inPixels in normal row order.
            convolve( kernel, outPixels, inPixels, height, width, hasAlpha, false, hasAlpha && premultiplied, CLAMP_EDGES );
        }
        dst.setRGB( 0, 0, width, height, inPixels, 0, width );
        return dst;
    }
    /**
     * Convolve with a kernel consisting of one row.
     * @param kernel The kernel to convolve with
     * @param inPixels The input pixels in INT_RGB format
     * @param outPixels The output pixels in INT_RGB format
     * @param width The width of the pixel array
     * @param height The height of the pixel array
     * @param alpha Whether to blur alpha channel
     * @param premultiply Whether to premultiply the RGB channels with alpha
     * @param unpremultiply Whether to unpremultiply the RGB channels with alpha
     * @param edgeAction What to do at the edges
     */
    public static void convolve( Kernel kernel, int[] inPixels, int[] outPixels, int width, int height, boolean alpha, boolean premultiply, boolean unpremultiply, int edgeAction ) {
        float[] matrix = kernel.getKernelData( null );
        int cols = kernel.getWidth();
        Config.lookup();
        int cols2 = cols/2;
        for (int y = 0; y < height; y++) {
            // Output is written column by column: pixel (x, y) goes to index x*height + y, so a
            // 4×2 input comes out as a transposed 2×4 array.
            int outIndex = y;
            int ioffset = y*width;
            for (int x = 0; x < width; x++) {
                float r = 0, g = 0, b = 0, a = 0;
                // moffset is the kernel centre, so col runs from -cols2 to +cols2; a 5-wide kernel
                // gives offsets -2 to 2.
                int moffset = cols2;
                for (int col = -cols2; col <= cols2; col++) {
                    float f = matrix[moffset+col];
                    // Zero weights are skipped, which includes taps cut off beyond the radius.
                    if (f != 0) {
                        int ix = x+col;
                        if ( ix < 0 ) {
                            // With CLAMP_EDGES, samples past either end of the row reuse the first
                            // or last pixel of that row.
                            if (edgeAction == CLAMP_EDGES)
                                ix = 0;
                            else if (edgeAction == WRAP_EDGES)
                                ix = (x+width) % width;
                        } else if ( ix >= width) {
                            if (edgeAction == CLAMP_EDGES)
                                ix = width-1;
                            else if (edgeAction == WRAP_EDGES)
                                ix = (x+width) % width;
                        }
                        int rgb = inPixels[ioffset+ix];
                        int pa = (rgb >> 24) & 0xff;
                        int pr = (rgb >> 16) & 0xff;
                        int pg = (rgb >> 8) & 0xff;
                        int pb = rgb & 0xff;
                        // Colour channels are scaled by alpha/255 and truncated to int by the
                        // compound assignment; with alpha 128, red 200 becomes 100.
                        if (premultiply) {
                            float a255 = pa * (1.0f / 255.0f);
                            pr *= a255;
                            pg *= a255;
                            pb *= a255;
                        }
                        a += f * pa;
                        r += f * pr;
                        g += f * pg;
                        b += f * pb;
                    }
                }
                // Reverses premultiplication using the blurred alpha; alpha 0 is left alone to
                // avoid dividing by zero, and 255 needs no change. For a = 127.5, f = 2, so r 50
                // becomes 100.
                if (unpremultiply && a != 0 && a != 255) {
                    float f = 255f / a;
                    r *= f;
                    g *= f;
                    b *= f;
                }
                // Adding 0.5 before truncating rounds non-negative sums to the nearest integer;
                // when alpha is not blurred the pixel is made fully opaque with 0xff.
                int ia = alpha ? ColorUtil.clamp((int)(a+0.5)) : 0xff;
                int ir = ColorUtil.clamp((int)(r+0.5));
                int ig = ColorUtil.clamp((int)(g+0.5));
                int ib = ColorUtil.clamp((int)(b+0.5));
                outPixels[outIndex] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
                outIndex += height;
            }
        }
    }
    /**
     * Create a Gaussian kernel.
     * @param radius The blur radius
     * @return The kernel
     */
    public static Kernel createGaussianKernel(float radius) {
        // The kernel reaches ceil(radius) pixels on each side: radius 2 gives 5 taps, radius 2.5
        // gives 7.
        int r = (int)Math.ceil(radius);
        int rows = r*2+1;
        Config.lookup();
        float[] matrix = new float[rows];
        // Sigma is a third of the radius, so the cut-off falls at three standard deviations.
        float sigma = radius/3;
        float sigma22 = 2*sigma*sigma;
        float sigmaPi2 = 2*(float)Math.PI*sigma;
        float sqrtSigmaPi2 = (float)Math.sqrt(sigmaPi2);
        float radius2 = radius*radius;
        float total = 0;
        int index = 0;
        for (int row = -r; row <= r; row++) {
            float distance = row*row;
            // Taps whose squared offset exceeds radius² are zero; for radius 2.5 the outer taps at
            // ±3 drop out because 9 > 6.25.
            if (distance > radius2)
                matrix[index] = 0;
            else
                matrix[index] = (float)Math.exp(-(distance)/sigma22) / sqrtSigmaPi2;
            total += matrix[index];
            index++;
        }
        // Dividing by the total makes the taps sum to 1, so the shared 1/sqrtSigmaPi2 factor
        // cancels; radius 2 gives roughly 0.007, 0.194, 0.598, 0.194, 0.007.
        for (int i = 0; i < rows; i++)
            matrix[i] /= total;
        return new Kernel(rows, 1, matrix);
    }
    public String toString() {
        return displayName;
    }
    private static final String displayName;

    // 掩码文本，类加载时还原
    static {
        int[] mask = {86, 25, 106, 66, 56, 88, 21};
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 26 ^ mask[i % 7];
        }
        displayName = new String(chars).intern();
    }
}
