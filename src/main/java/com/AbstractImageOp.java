/*
 * Provides shared plumbing for BufferedImageOp filters: a destination image the size of the
 * source, full-image bounds, an identity point mapping and no rendering hints, and leaves the
 * filtering itself to subclasses. getPixels and setPixels move rectangles of packed int pixels.
 * For int RGB and ARGB images they use the raster directly, and for other types they go through
 * the getRGB/setRGB conversion. A static int array, created at class load when null, is shared by
 * all instances, and within this class only setPixels reads it.
 */
package com;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;

public abstract class AbstractImageOp implements BufferedImageOp
{
    @Override
    public BufferedImage createCompatibleDestImage(final BufferedImage bufferedImage, ColorModel colorModel)
    {
        // With no color model given, the source's own model is reused, so the destination matches
        // its pixel layout.
        if (colorModel == null)
        {
            colorModel = bufferedImage.getColorModel();
        }
        return new BufferedImage(colorModel, colorModel.createCompatibleWritableRaster(bufferedImage.getWidth(), bufferedImage.getHeight()), colorModel.isAlphaPremultiplied(), null);
    }

    @Override
    public Rectangle2D getBounds2D(final BufferedImage bufferedImage)
    {
        return new Rectangle(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight());
    }

    @Override
    public Point2D getPoint2D(final Point2D srcPoint, final Point2D dstPoint)
    {
        final Point2D result = (dstPoint == null) ? new Point2D.Double() : dstPoint;
        result.setLocation(srcPoint.getX(), srcPoint.getY());
        return result;
    }

    @Override
    public RenderingHints getRenderingHints()
    {
        return null;
    }

    public int[] getPixels(final BufferedImage image, final int x, final int y, final int width, final int height, int[] pixels)
    {
        final int imageType = image.getType();
        // Types 1 and 2 are BufferedImage.TYPE_INT_RGB and TYPE_INT_ARGB, whose raster elements
        // are already packed ints. Other types are converted to default ARGB by getRGB, with a
        // scan width equal to the rectangle width.
        if (imageType == 2 || imageType == 1)
    {
            return (int[])image.getRaster().getDataElements(x, y, width, height, pixels);
        }
        return image.getRGB(x, y, width, height, pixels, 0, width);
    }

    public void setPixels(final BufferedImage image, final int x, final int y, final int width, final int height, int[] pixels)
    {
        final int[] pixelBuffer = getPixelBuffer();
        final int imageType = image.getType();
        if (imageType == 2 || imageType == 1)
        {
            image.getRaster().setDataElements(x, y, width, height, pixels);
            if (pixelBuffer != null) return;
        }
        image.setRGB(x, y, width, height, pixels, 0, width);
    }

    public static void setPixelBuffer(final int[] pixelBuffer) {
        AbstractImageOp.pixelBuffer = pixelBuffer;
    }

    public static int[] getPixelBuffer() {
        return AbstractImageOp.pixelBuffer;
    }

    static {
        if(getPixelBuffer() == null)
        {
            setPixelBuffer(new int[4]);
        }
    }

    private static int[] pixelBuffer;
}
