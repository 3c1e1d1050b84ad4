package com;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Shows one image in the centre of the component: at its own size, or in mode 1 scaled down to
 * fit, keeping its proportions.
 */
public class ComponentRegistry extends JComponent {
    /** Obfuscator guard array; its callers try every icon while it is unset. */
    private static support.GuardException[] guards;
    private Image image;
    private int mode;

    public ComponentRegistry() {
    }

    public ComponentRegistry(String path) {
        this(new ImageIcon(path));
    }

    public ComponentRegistry(Class context, String path) {
        this(context.getResource(path));
    }

    public ComponentRegistry(URL path) {
        this(new ImageIcon(path));
    }

    public ComponentRegistry(Icon icon) {
        BufferedImage painted = ImageFactory.create(Math.max(1, icon.getIconWidth()), Math.max(1, icon.getIconHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics g = painted.getGraphics();
        icon.paintIcon(this, g, 0, 0);
        g.dispose();
        setImage(painted);
    }

    public ComponentRegistry(ImageIcon icon) {
        this(icon.getImage());
    }

    public ComponentRegistry(Image image) {
        setImage(image);
    }

    public ComponentRegistry(BufferedImage image) {
        setImage(image);
    }

    public static support.GuardException[] getGuards() {
        return guards;
    }

    /** An obfuscator guard that {@code RootPanel} reads and sets. */
    private static support.GuardException[] registered;

    public static support.GuardException[] getRegistered() {
        return registered;
    }

    public static void setRegistered(support.GuardException[] value) {
        registered = value;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
        revalidate();
        repaint();
    }

    public void setMode(int mode) {
        this.mode = mode;
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet() || image == null) {
            return super.getPreferredSize();
        }
        return new Dimension(Math.max(0, image.getWidth(null)), Math.max(0, image.getHeight(null)));
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (image == null || image.getWidth(null) <= 0 || image.getHeight(null) <= 0) {
            return;
        }
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        if (mode == 1 && (w > getWidth() || h > getHeight())) {
            double scale = Math.min((double) getWidth() / w, (double) getHeight() / h);
            w = (int) (w * scale);
            h = (int) (h * scale);
        }
        g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, null);
    }
}
