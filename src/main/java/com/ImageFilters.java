/*
 * Static helpers that each run one image filter over a source image and an optional destination
 * image. Every Image overload converts both images with ImageFactory.toBufferedImage and delegates
 * to its BufferedImage twin. Each twin builds a fresh filter object per call, except grayscale,
 * which reuses one shared ColorConvertOp.
 */
package com;

import java.awt.Image;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

public final class ImageFilters
{
    public static BufferedImage colorFilter(final Image source, final Image dest, final int red, final int green, final int blue)
    {
        return colorFilter(ImageFactory.toBufferedImage(source), ImageFactory.toBufferedImage(dest), red, green, blue);
    }

    public static BufferedImage colorFilter(final BufferedImage src, final BufferedImage dest, final int red, final int green, final int blue)
    {
        return new ColorFilter(red, green, blue).filter(src, dest);
    }

    /**
     * ColorSpace 1003 is ColorSpace.CS_GRAY. The op is built once with no rendering hints and
     * serves every grayscale call.
     */
    private static final ColorConvertOp grayConverter = new ColorConvertOp(ColorSpace.getInstance(1003), null);

    public static BufferedImage grayscale(final Image source, final Image dest)
    {
        return grayscale(ImageFactory.toBufferedImage(source), ImageFactory.toBufferedImage(dest));
    }

    public static BufferedImage grayscale(final BufferedImage src, final BufferedImage dest)
    {
        // When dest is null, ColorConvertOp creates the destination image itself and returns it.
        return grayConverter.filter(src, dest);
    }

    public static BufferedImage brightness(final Image source, final Image dest, final float amount)
    {
        return brightness(ImageFactory.toBufferedImage(source), ImageFactory.toBufferedImage(dest), amount);
    }

    public static BufferedImage brightness(final BufferedImage src, final BufferedImage dest, final float amount)
    {
        return new BrightnessFilter(amount).filter(src, dest);
    }

    public static BufferedImage adjustColor(final Image source, final Image dest, final float hue, final float cut, final float edge)
    {
        return adjustColor(ImageFactory.toBufferedImage(source), ImageFactory.toBufferedImage(dest), hue, cut, edge);
    }

    public static BufferedImage adjustColor(final BufferedImage src, final BufferedImage dest, final float hue, final float cut, final float edge)
    {
        // Only the last three SpinZoomFilter arguments vary here: hue goes fourth, cut and edge go
        // fifth and sixth, and the first three stay zero.
        return new SpinZoomFilter(0.0f, 0.0f, 0.0f, hue, cut, edge).filter(src, dest);
    }

    public static BufferedImage tintColor(final Image source, final Image dest, final float hue, final float cut, final float edge)
    {
        return tintColor(ImageFactory.toBufferedImage(source), ImageFactory.toBufferedImage(dest), hue, cut, edge);
    }

    public static BufferedImage tintColor(final BufferedImage src, final BufferedImage dest, final float hue, final float cut, final float edge)
    {
        // Unlike adjustColor, hue goes into the third SpinZoomFilter argument and the fourth stays
        // zero, while cut and edge keep their positions.
        return new SpinZoomFilter(0.0f, 0.0f, hue, 0.0f, cut, edge).filter(src, dest);
    }

    public static BufferedImage adjustColorHsb(final Image source, final Image dest, final float hue1, final float sat1, final float bright1, final float hue2, final float sat2, final float bright2)
    {
        return adjustColorHsb(ImageFactory.toBufferedImage(source), ImageFactory.toBufferedImage(dest), hue1, sat1, bright1, hue2, sat2, bright2);
    }

    public static BufferedImage adjustColorHsb(final BufferedImage src, final BufferedImage dest, final float hue1, final float sat1, final float bright1, final float hue2, final float sat2, final float bright2)
    {
        // All six values are passed through in order, so adjustColor and tintColor are this same
        // call with zeros filled in.
        return new SpinZoomFilter(hue1, sat1, bright1, hue2, sat2, bright2).filter(src, dest);
    }

    public static BufferedImage threshold(final Image source, final Image dest, final int level)
    {
        return threshold(ImageFactory.toBufferedImage(source), ImageFactory.toBufferedImage(dest), level);
    }

    public static BufferedImage threshold(final BufferedImage src, final BufferedImage dest, final int level)
    {
        // The level is handed unchanged to AlphaFilter's constructor.
        return new AlphaFilter(level).filter(src, dest);
    }
}
