package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The image filters, each on a small image whose result is known. */
class ImageFiltersTest {

    private static BufferedImage flat(int argb) {
        return ImageToolsTest.flat(9, argb);
    }

    @Test
    void blursSpreadABrightDotAndKeepFlatAreas() {
        BufferedImage dot = flat(0xff000000);
        dot.setRGB(4, 4, 0xffffffff);
        BufferedImage gaussian = new GaussianBlurFilter(2).filter(dot, null);
        assertTrue(ImageToolsTest.red(gaussian.getRGB(4, 4)) < 255 && ImageToolsTest.red(gaussian.getRGB(5, 4)) > 0);
        assertEquals(ImageToolsTest.red(gaussian.getRGB(3, 4)), ImageToolsTest.red(gaussian.getRGB(5, 4)));
        BufferedImage box = new BoxBlurFilter().filter(dot, null);
        assertEquals(Math.round(255 * 2 / 14f), ImageToolsTest.red(box.getRGB(4, 4)), 1);
        assertEquals(0xff808080, new GaussianBlurFilter(3).filter(flat(0xff808080), null).getRGB(0, 0));
    }

    @Test
    void unsharpMaskRaisesContrastAtAnEdgeOnly() {
        assertEquals(0xff646464, new UnsharpFilter().filter(flat(0xff646464), null).getRGB(4, 4));
        BufferedImage edge = flat(0xff646464);
        for (int y = 0; y < 9; y++) {
            for (int x = 5; x < 9; x++) {
                edge.setRGB(x, y, 0xffc8c8c8);
            }
        }
        BufferedImage sharp = new UnsharpFilter().filter(edge, null);
        assertTrue(ImageToolsTest.red(sharp.getRGB(4, 4)) < 0x64);
        assertTrue(ImageToolsTest.red(sharp.getRGB(5, 4)) > 0xc8);
    }

    @Test
    void edgeFilterKeepsFlatAreasAndMarksASteps() {
        assertEquals(0xff101010, new EdgeFilter().filter(flat(0xff101010), null).getRGB(4, 4));
        BufferedImage step = flat(0xff101010);
        for (int y = 0; y < 9; y++) {
            for (int x = 5; x < 9; x++) {
                step.setRGB(x, y, 0xff404040);
            }
        }
        BufferedImage out = new EdgeFilter().filter(step, null);
        assertEquals(0x10 + 2 * 0x30, ImageToolsTest.red(out.getRGB(4, 4)));
        assertEquals(0x40 + 2 * 0x30, ImageToolsTest.red(out.getRGB(5, 4)));
    }

    @Test
    void dropShadowDarkensBelowAndRightOfAShape() {
        BufferedImage shape = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        for (int y = 4; y < 10; y++) {
            for (int x = 4; x < 10; x++) {
                shape.setRGB(x, y, 0xffffffff);
            }
        }
        DropShadowFilter filter = new DropShadowFilter(1, 4, 4, 1f);
        BufferedImage shadow = filter.filter(shape, null);
        assertTrue((shadow.getRGB(12, 12) >>> 24) > 0);
        assertEquals(0, shadow.getRGB(5, 5) >>> 24);
        filter.setShadowOnly(false);
        BufferedImage out = filter.filter(shape, null);
        assertEquals(0xffffffff, out.getRGB(5, 5));
        assertEquals(0, out.getRGB(1, 1) >>> 24);
        filter.setShadowColor(0xffff0000);
        assertEquals(0xff, (filter.filter(shape, null).getRGB(12, 12) >> 16) & 0xff);
    }

    private static int composite(java.awt.Composite composite, int src, int dst) {
        BufferedImage image = flat(dst);
        java.awt.Graphics2D g = image.createGraphics();
        g.setComposite(composite);
        g.drawImage(flat(src), 0, 0, null);
        g.dispose();
        return image.getRGB(4, 4);
    }

    @Test
    void blendRulesMixEachChannel() {
        assertEquals(0xff7f3f1f, composite(CompositeRule.create(4, 1f), 0xff7f7f7f, 0xffff7f3f));
        assertEquals(0xffffbf9f, composite(CompositeRule.create(8, 1f), 0xff7f7f7f, 0xffff7f3f));
        assertEquals(0xff7f7f3f, composite(CompositeRule.create(5, 1f), 0xff7f7f7f, 0xffff7f3f));
        assertEquals(0xffffc090, composite(new CompositeMode01(1f), 0xff7f4110, 0xff807f80));
        assertEquals(0xff202020, composite(CompositeRule.create(22, 0.5f), 0xff808080, 0xff000000));
        assertEquals(0xff808080, composite(CompositeRule.create(0, 0f), 0xffffffff, 0xff808080));
    }

    @Test
    void compositesOfDifferentRulesAreNotEqual() {
        assertEquals(new CompositeRule2(4), new CompositeRule2(4));
        assertNotEquals(new CompositeRule2(4), new CompositeRule2(8));
        assertNotEquals(new CompositeMode01(1f), new CompositeMode02(1f));
    }

    @Test
    void namedFiltersTintBrightenAndGrey() {
        assertEquals(0x80102030, ImageFilters.colorFilter(flat(0x80ffffff), null, 0x10, 0x20, 0x30).getRGB(1, 1));
        assertEquals(0xff204060, ImageFilters.brightness(flat(0xff102030), null, 2f).getRGB(1, 1));
        int grey = ImageFilters.grayscale(flat(0xffff0000), null).getRGB(1, 1);
        assertEquals(ImageToolsTest.red(grey), grey & 0xff);
    }

    @Test
    void everyTransitionEndsWithTheNewImageShown() {
        for (ItemPainter transition : new ItemPainter[] {new ImageTransition(), new SlideTransition(), new StripTransition(), new TileSpawner(), new FadeTransition()}) {
            BufferedImage first = flat(0xffff0000);
            BufferedImage second = flat(0xff0000ff);
            ImageSequencePanel panel = new ImageSequencePanel(first);
            panel.setSize(9, 9);
            panel.setItem(transition);
            panel.showImage(second);
            panel.stop();
            BufferedImage canvas = new BufferedImage(9, 9, BufferedImage.TYPE_INT_ARGB);
            int ticks = 0;
            while (panel.getImage() == first && ticks < 1000) {
                panel.actionPerformed(null);
                panel.paint(canvas.createGraphics());
                ticks++;
            }
            assertTrue(ticks > 1 && ticks < 1000, transition.getClass().getSimpleName() + " took " + ticks);
            assertEquals(second, panel.getImage());
        }
    }

    @Test
    void showingAnImageWhileOneIsPlayingLeavesThePlayingOneAlone() {
        BufferedImage second = flat(0xff0000ff);
        ImageSequencePanel panel = new ImageSequencePanel(flat(0xffff0000));
        panel.setItem(new FadeTransition());
        panel.showImage(second);
        panel.showImage(flat(0xff00ff00));
        panel.stop();
        assertEquals(second, panel.getSecondaryImage());
    }

    /** A two-frame animated GIF, each frame shown for 50 ms. */
    private static java.io.File gif(java.nio.file.Path dir) throws Exception {
        java.io.File file = dir.resolve("two.gif").toFile();
        javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName("gif").next();
        try (javax.imageio.stream.ImageOutputStream out = javax.imageio.ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int colour : new int[] {0xffff0000, 0xff0000ff}) {
                BufferedImage frame = flat(colour);
                javax.imageio.metadata.IIOMetadata metadata = writer.getDefaultImageMetadata(
                        javax.imageio.ImageTypeSpecifier.createFromRenderedImage(frame), null);
                String format = metadata.getNativeMetadataFormatName();
                javax.imageio.metadata.IIOMetadataNode root = (javax.imageio.metadata.IIOMetadataNode) metadata.getAsTree(format);
                javax.imageio.metadata.IIOMetadataNode control = (javax.imageio.metadata.IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
                control.setAttribute("delayTime", "5");
                metadata.setFromTree(format, root);
                writer.writeToSequence(new javax.imageio.IIOImage(frame, null, metadata), null);
            }
            writer.endWriteSequence();
        }
        return file;
    }

    @Test
    void animatedIconShowsEachFrameInTurn(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception {
        java.util.concurrent.CountDownLatch turns = new java.util.concurrent.CountDownLatch(2);
        MultiFrameIcon icon = new MultiFrameIcon(gif(dir).getPath());
        icon.setObserver(turns::countDown);
        assertEquals(0, icon.getStatus());
        assertEquals(2, icon.getFrameCount());
        assertEquals(50, icon.getFrames().get(1).delay);
        assertEquals(9, icon.getIconWidth());
        assertTrue(turns.await(2, java.util.concurrent.TimeUnit.SECONDS));
        icon.stopAnimation();
    }

    @Test
    void fractalNoiseIsSmoothRepeatableAndZeroOnTheGrid() {
        MathUtil noise = new MathUtil();
        assertEquals(0f, noise.combine(3, 7), 1e-6f);
        float a = noise.combine(3.3f, 7.2f);
        assertEquals(a, noise.combine(3.3f, 7.2f));
        assertTrue(Math.abs(a - noise.combine(3.31f, 7.2f)) < 0.05f);
        FractalNoise fractal = new FractalNoise(1f, 2f, 4f);
        float sum = 0;
        for (int i = 0; i < 200; i++) {
            float value = fractal.combine(i * 0.37f, i * 0.11f);
            assertTrue(Math.abs(value) < 3, "value " + value);
            sum += Math.abs(value);
        }
        assertTrue(sum > 1);
        assertEquals(1f, new InvertedDistanceFalloff().combine(5, 9), 1e-6f);
    }

    @Test
    void resamplingARowWritesEveryPixel() {
        int[] row = {0xff102030, 0xff405060, 0xff708090, 0xffa0b0c0};
        int[] out = new int[4];
        MathUtils.resampleGradient(row, out, 4, 0, 1, new float[] {0, 1, 2, 3, 4});
        assertArrayEquals(row, out);
    }

    @Test
    void droppedImageFileFillsTheReceiver(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception {
        java.io.File file = dir.resolve("red.png").toFile();
        javax.imageio.ImageIO.write(flat(0xffff0000), "png", file);
        java.awt.datatransfer.Transferable files = new java.awt.datatransfer.Transferable() {
            @Override
            public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() {
                return new java.awt.datatransfer.DataFlavor[] {java.awt.datatransfer.DataFlavor.javaFileListFlavor};
            }

            @Override
            public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor flavor) {
                return flavor.equals(java.awt.datatransfer.DataFlavor.javaFileListFlavor);
            }

            @Override
            public Object getTransferData(java.awt.datatransfer.DataFlavor flavor) {
                return java.util.List.of(file);
            }
        };
        ImageReceiver receiver = new ImageReceiver(20, 20);
        assertTrue(((ImageTransferHandler2) receiver.getTransferHandler()).importTransferable(files));
        assertEquals(0xffff0000, receiver.getImage().getRGB(4, 4));
    }

    @Test
    void gradientKeepsItsStopsInOrderAndMixesBetweenThem() {
        Gradient gradient = new Gradient();
        gradient.addStop(1f, java.awt.Color.WHITE);
        gradient.addStop(0f, java.awt.Color.BLACK);
        gradient.addStop(0.5f, new java.awt.Color(200, 0, 0));
        assertEquals(0f, gradient.getPosition(0));
        assertEquals(new java.awt.Color(100, 0, 0), gradient.getColorAt(0.25f));
        assertEquals(java.awt.Color.WHITE, gradient.getColorAt(2f));
        gradient.removeStop(gradient.getStop(1));
        assertEquals(new java.awt.Color(128, 128, 128), gradient.getColorAt(0.5f));
    }

    @Test
    void anImageWindowStoresItsChangedImageUnderItsKeyAndReleasesItsResourceWhenItCloses() throws Exception {
        java.nio.file.Path folder = java.nio.file.Files.createTempDirectory("frames");
        boolean[] released = new boolean[1];
        ImageFrame[] frame = new ImageFrame[1];
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            frame[0] = new ImageFrame(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_ARGB), "picture",
                    folder.toFile(), () -> released[0] = true);
            frame[0].setChanged(true);
            frame[0].setVisible(true);
            frame[0].dispose();
        });
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        java.awt.image.BufferedImage stored = javax.imageio.ImageIO.read(folder.resolve("picture.png").toFile());
        org.junit.jupiter.api.Assertions.assertEquals(java.util.List.of(4, 3, true),
                java.util.List.of(stored.getWidth(), stored.getHeight(), released[0]));
        org.junit.jupiter.api.Assertions.assertNull(ImageFrame.getImage(frame[0]));
    }
}
