package com;

import java.awt.image.BufferedImage;
import java.awt.image.Kernel;

/**
 * A filter that convolves an image with a square kernel. Pixels beyond the edge count as zero,
 * as the nearest edge pixel, or as the pixel on the opposite edge. Colours are premultiplied by
 * their alpha while they are mixed, so transparent pixels do not bleed colour.
 */
public class AbstractFilter extends AbstractImageOp {
    public static final int ZERO_EDGES = 0;
    public static final int CLAMP_EDGES = 1;
    public static final int WRAP_EDGES = 2;

    protected Kernel matrix;
    protected int edgeAction = CLAMP_EDGES;
    protected boolean hasAlpha = true;
    protected boolean premultiplied = true;

    public AbstractFilter() {
        this(new float[] {1});
    }

    /** A filter with the given n by n kernel, given row by row. */
    public AbstractFilter(float[] values) {
        int size = (int) Math.sqrt(values.length);
        matrix = new Kernel(size, size, values);
    }

    public void setEdgeAction(int edgeAction) {
        this.edgeAction = edgeAction;
    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        int width = src.getWidth();
        int height = src.getHeight();
        if (dst == null) {
            dst = createCompatibleDestImage(src, null);
        }
        int[] in = src.getRGB(0, 0, width, height, null, 0, width);
        int[] out = new int[width * height];
        boolean premultiply = hasAlpha && premultiplied;
        if (premultiply) {
            scaleByAlpha(in, true);
        }
        convolve(in, out, width, height);
        if (premultiply) {
            scaleByAlpha(out, false);
        }
        dst.setRGB(0, 0, width, height, out, 0, width);
        return dst;
    }

    private void convolve(int[] in, int[] out, int width, int height) {
        float[] weights = matrix.getKernelData(null);
        int rows = matrix.getHeight();
        int cols = matrix.getWidth();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0;
                float r = 0;
                float g = 0;
                float b = 0;
                for (int row = 0; row < rows; row++) {
                    int iy = edge(y + row - rows / 2, height);
                    for (int col = 0; col < cols; col++) {
                        int ix = edge(x + col - cols / 2, width);
                        float f = weights[row * cols + col];
                        if (iy < 0 || ix < 0 || f == 0) {
                            continue;
                        }
                        int rgb = in[iy * width + ix];
                        a += f * (rgb >>> 24);
                        r += f * ((rgb >> 16) & 0xff);
                        g += f * ((rgb >> 8) & 0xff);
                        b += f * (rgb & 0xff);
                    }
                }
                int ia = hasAlpha ? ColorUtil.clamp((int) (a + 0.5f)) : 0xff;
                out[y * width + x] = ia << 24 | ColorUtil.clamp((int) (r + 0.5f)) << 16
                        | ColorUtil.clamp((int) (g + 0.5f)) << 8 | ColorUtil.clamp((int) (b + 0.5f));
            }
        }
    }

    /** The coordinate to read for one beyond the edge, or -1 for a pixel that counts as zero. */
    private int edge(int i, int size) {
        if (i >= 0 && i < size) {
            return i;
        } else if (edgeAction == CLAMP_EDGES) {
            return i < 0 ? 0 : size - 1;
        } else if (edgeAction == WRAP_EDGES) {
            return MathUtils.mod(i, size);
        }
        return -1;
    }

    private static void scaleByAlpha(int[] pixels, boolean multiply) {
        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i];
            int a = rgb >>> 24;
            if (a == 255 || !multiply && a == 0) {
                continue;
            }
            float f = multiply ? a / 255f : 255f / a;
            int r = ColorUtil.clamp((int) (((rgb >> 16) & 0xff) * f));
            int g = ColorUtil.clamp((int) (((rgb >> 8) & 0xff) * f));
            int b = ColorUtil.clamp((int) ((rgb & 0xff) * f));
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
    }
}
