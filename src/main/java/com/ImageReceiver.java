/*
 * Swing component that shows an image clipped to a rounded rectangle, or a light dashed
 * placeholder when there is no image. Whenever the image, arc or border size changes,
 * updateRoundedImage rescales the source image to the border size and masks it into roundedImage,
 * and paintComponent centers that cached result. The constructor installs MouseUtils and an
 * ImageDropHandler2 as transfer handler once per instance. setImage also repaints, while the arc
 * and border setters only rebuild the cache.
 */
package com;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import support.GuardException;

public class ImageReceiver extends JComponent {
    protected int arc;
    protected int borderWidth;
    protected int borderHeight;

    protected BufferedImage image;
    protected BufferedImage roundedImage;

    public ImageReceiver() {
        this(64, 64);
    }

    public ImageReceiver(int width, int height) {
        this(width, height, null);
    }

    public ImageReceiver(int width, int height, BufferedImage image) {
        borderWidth = width;
        borderHeight = height;

        // The corner radius is a tenth of the larger side, but at least 3. The default 64x64 gives
        // 64/10 = 6, and a 20x10 border gives max(2, 3) = 3.
        arc = Math.max(Math.max(width, height) / 10, 3);

        this.image = image;
        // roundedImage takes the raw image first only so that the non-null check in
        // updateRoundedImage passes. With a null image it stays null, and the placeholder is drawn
        // instead.
        roundedImage = image;
        updateRoundedImage();

        MouseUtils.install(this);

        setTransferHandler(new ImageDropHandler2(this));
    }

    public BufferedImage getImage() {
        return image;
    }

    public BufferedImage getRoundedImage() {
        return roundedImage;
    }

    public int getArc() {
        return arc;
    }

    public void setArc(int arc) {
        this.arc = arc;

        updateRoundedImage();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;

        updateRoundedImage();
    }

    public int getBorderHeight() {
        return borderHeight;
    }

    public void setBorderHeight(int borderHeight) {
        this.borderHeight = borderHeight;

        updateRoundedImage();
    }

    public void setImage(BufferedImage image) {
        this.image = image;
        roundedImage = image;
        updateRoundedImage();

        repaint();
    }

    /**
     * Builds the masked copy by painting a white rounded rectangle (corner diameter arc*2) on a
     * translucent canvas. It then draws the scaled image with SRC_IN, so only pixels inside the
     * rounded shape keep their colour.
     */
    protected void updateRoundedImage() {
        if (roundedImage != null) {
            roundedImage = ImageFactory.scale(image, borderWidth, borderHeight);

            BufferedImage shadow = ImageFactory.createCompatibleImage(roundedImage, Transparency.TRANSLUCENT);
            Graphics2D g2 = shadow.createGraphics();
            AlphaPainter.applyRenderingHints(g2);
            g2.setPaint(Color.WHITE);
            g2.fillRoundRect(0, 0, roundedImage.getWidth(), roundedImage.getHeight(), arc << 1, arc << 1);
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_IN));

            g2.drawImage(roundedImage, 0, 0, null);
            g2.dispose();

            // The intermediate scaled image is flushed once it has been copied into the masked
            // canvas, which then replaces it.
            roundedImage.flush();
            roundedImage = shadow;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        GuardException[] guard = GuardState.getLookupTable();

        Graphics2D g2 = (Graphics2D) g;
        Object rh = AlphaPainter.applyRenderingHints(g2);

        if (roundedImage != null) {
            // The +1 matches the one-pixel margin that getPreferredSize leaves on each side by
            // adding 2 to the border size.
            g2.drawImage(
                    roundedImage,
                    getWidth() / 2 - roundedImage.getWidth() / 2 + 1,
                    getHeight() / 2 - roundedImage.getHeight() / 2 + 1,
                    null);
        }

        // Without an image the rectangle is 3 pixels smaller instead of 1, leaving room for the
        // 2-pixel dashed stroke drawn on it.
        RoundRectangle2D.Double r2d = new RoundRectangle2D.Double(
                getWidth() / 2 - borderWidth / 2 + 1,
                getHeight() / 2 - borderHeight / 2 + 1,
                borderWidth - (roundedImage == null ? 3 : 1),
                borderHeight - (roundedImage == null ? 3 : 1), arc << 1, arc
                << 1);

        if (roundedImage == null) {
            g2.setPaint(new Color(242, 242, 242));
            g2.fill(r2d);

            // The dash length is a sixth of the larger border side, clamped to 5..10, with 8-pixel
            // gaps. For 64x64, 64/6 = 10 by integer division, giving 10; for 24x24, 4 is raised to
            // 5.
            g2.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0f,
                    new float[]{Math.max(5.0f, Math.min(Math.max(borderWidth, borderHeight) / 6, 10.0f)), 8.0f},
                    4.0f));
            g2.setPaint(Color.LIGHT_GRAY);
            g2.draw(r2d);
        }

        AlphaPainter.restoreRenderingHints(g2, rh);

        if (GuardException.getCount() != 0)
            GuardState.setLookupTable(new GuardException[3]);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(borderWidth + 2, borderHeight + 2);
    }

    private static GuardException rethrow(GuardException arg) {
        return arg;
    }
}
