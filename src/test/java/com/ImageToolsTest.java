package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Shape;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The image jobs beside the blends and blurs: zoom blurs, sketch, alpha, quantisers, histogram, curves, wavelengths, GIF codes, FFT, strokes and image drag. */
class ImageToolsTest {

    static BufferedImage flat(int size, int argb) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, argb);
            }
        }
        return image;
    }

    static int red(int argb) {
        return (argb >> 16) & 0xff;
    }

    @Test
    void zoomBlursSpreadABrightDotOutwardAlongItsRayOnly() {
        BufferedImage dot = flat(20, 0xff000000);
        dot.setRGB(15, 10, 0xffffffff);
        RadialBlurFilter radial = new RadialBlurFilter();
        radial.setZoom(0.1f);
        radial.setCount(4);
        radial.setAlphaStart(0.5f);
        radial.setAlphaEnd(0.5f);
        for (BufferedImage out : new BufferedImage[] {radial.filter(dot, null), new SpinZoomFilter(0, 0, 0, 0.5f).filter(dot, null)}) {
            assertTrue(red(out.getRGB(15, 10)) < 255);
            assertTrue(red(out.getRGB(17, 10)) > 20 && red(out.getRGB(18, 10)) > 0);
            assertEquals(0, red(out.getRGB(13, 10)) + red(out.getRGB(15, 6)) + red(out.getRGB(15, 14)));
        }
    }

    @Test
    void sketchAddsAShareOfTheGreyAboveTheThreshold() {
        BufferedImage half = flat(9, 0xff646464);
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 4; x++) {
                half.setRGB(x, y, 0xff000000);
            }
        }
        SketchFilter sketch = new SketchFilter();
        sketch.setKeepOriginal(true);
        BufferedImage out = sketch.filter(half, null);
        assertEquals(0xff000000, out.getRGB(1, 4));
        assertEquals(0xff969696, out.getRGB(6, 4));
        sketch.setKeepOriginal(false);
        assertEquals(0xff323232, sketch.filter(half, null).getRGB(6, 4));
        sketch.setKeepOriginal(true);
        sketch.setThreshold(0.5f);
        assertEquals(0xff646464, sketch.filter(half, null).getRGB(6, 4));
    }

    @Test
    void alphaFilterSetsTheAlphaOfVisiblePixelsOnly() {
        BufferedImage image = flat(3, 0xff102030);
        image.setRGB(1, 1, 0x00ffffff);
        image.setRGB(2, 2, 0x80405060);
        BufferedImage out = new AlphaFilter(0x40).filter(image, null);
        assertEquals(0x40102030, out.getRGB(0, 0));
        assertEquals(0x40405060, out.getRGB(2, 2));
        assertEquals(0, out.getRGB(1, 1) >>> 24);
    }

    @Test
    void octreeGivesBackTheColoursOfAFewColourImageAndReducesMany() {
        int[] pixels = new int[30];
        Arrays.fill(pixels, 0, 10, 0xffff0000);
        Arrays.fill(pixels, 10, 25, 0xff00ff00);
        Arrays.fill(pixels, 25, 30, 0xff123456);
        ColorOctree octree = new ColorOctree();
        octree.addPixels(pixels, 0, pixels.length);
        int[] palette = octree.getPalette();
        assertEquals(3, palette.length);
        for (int colour : new int[] {0xffff0000, 0xff00ff00, 0xff123456}) {
            assertEquals(colour, palette[octree.getPaletteIndex(colour)]);
        }
        int[] many = new int[4096];
        for (int i = 0; i < many.length; i++) {
            many[i] = 0xff000000 | (i & 15) * 17 << 16 | (i >> 4 & 15) * 17 << 8 | (i >> 8) * 17;
        }
        int[] sixteen = new int[16];
        new ColorOctree().quantize(many, sixteen);
        assertTrue(Arrays.stream(sixteen).filter(c -> c != 0).distinct().count() > 8);
    }

    @Test
    void neuralQuantiserMapsAColourToItsNearestPaletteEntry() {
        int[] colours = {0x1050f0, 0xf08010, 0x20c020};
        byte[] bgr = new byte[3 * 600];
        for (int i = 0; i < 600; i++) {
            int c = colours[i % 3];
            bgr[3 * i] = (byte) c;
            bgr[3 * i + 1] = (byte) (c >> 8);
            bgr[3 * i + 2] = (byte) (c >> 16);
        }
        ColorQuantizer2 quantizer = new ColorQuantizer2(bgr, bgr.length, 10);
        byte[] map = quantizer.buildPalette();
        int index = quantizer.getIndex(0xf0, 0x50, 0x10);
        assertEquals(0xf0, map[3 * index] & 0xff, 2);
        assertEquals(0x50, map[3 * index + 1] & 0xff, 2);
        assertEquals(0x10, map[3 * index + 2] & 0xff, 2);
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < 256; i++) {
            best = Math.min(best, Math.abs((map[3 * i] & 0xff) - 90) + Math.abs((map[3 * i + 1] & 0xff) - 140) + Math.abs((map[3 * i + 2] & 0xff) - 60));
        }
        index = quantizer.getIndex(90, 140, 60);
        assertEquals(best, Math.abs((map[3 * index] & 0xff) - 90) + Math.abs((map[3 * index + 1] & 0xff) - 140) + Math.abs((map[3 * index + 2] & 0xff) - 60));
    }

    @Test
    void histogramCountsThePixelsOfEachValueInsideTheStride() {
        int[] pixels = {0xff000000, 0xff808080, 0xff808080, 0xffffff00, 0xffff0000,
                        0xff808080, 0xffff0000, 0xff808080, 0xff00ff00, 0xff0000ff};
        ImageHistogram histogram = new ImageHistogram(pixels, 3, 2, 0, 5);
        assertEquals(4, histogram.getCount(0, 0x80));
        assertEquals(1, histogram.getCount(0, 0xff));
        assertEquals(2, histogram.getCount(2, 0));
        assertFalse(histogram.isGrayscale());
        assertEquals((0 + 0x80 * 4 + 0xff) / 6f, histogram.getMean(0), 1e-4f);
    }

    @Test
    void toneCurveIsTheIdentityUntilARaisedMidpointBrightensMidGrey() {
        ToneCurve curve = new ToneCurve();
        int[] identity = curve.buildLookupTable();
        for (int v = 0; v < 256; v++) {
            assertEquals(v, identity[v]);
        }
        curve.addPoint(0.5f, 0.7f);
        ColorCurveTable table = new ColorCurveTable(curve.buildLookupTable());
        assertEquals(0, table.lookup(0f), 1);
        assertEquals(178, table.lookup(0.5f), 2);
        assertEquals(255, table.lookup(1f));
    }

    @Test
    void wavelengthsMapToTheirSpectralColours() {
        assertEquals(0xffffff00, WavelengthColor.wavelengthToRgb(580));
        assertEquals(0xffff0000, WavelengthColor.wavelengthToRgb(700));
        int blue = WavelengthColor.wavelengthToRgb(450);
        assertTrue((blue & 0xff) == 0xff && red(blue) == 0 && (blue >> 8 & 0xff) < 0x80);
        assertEquals(0xff000000, WavelengthColor.wavelengthToRgb(350));
    }

    @Test
    void lzwCodesOfAGifImageDecodeBackToItsPixels() throws Exception {
        byte[] pixels = new byte[64 * 64];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (byte) ((i % 64) * (i / 64) % 4);
        }
        java.io.ByteArrayOutputStream gif = new java.io.ByteArrayOutputStream();
        gif.write("GIF89a".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        gif.write(new byte[] {64, 0, 64, 0, (byte) 0x81, 0, 0, 0, 0, 0, -1, 0, 0, 0, -1, 0, 0, 0, -1});
        gif.write(new byte[] {0x2c, 0, 0, 0, 0, 64, 0, 64, 0, 0});
        new LzwEncoder(64, 64, pixels, 2).encode(gif);
        gif.write(0x3b);
        BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(gif.toByteArray()));
        int[] rgb = {0xff000000, 0xffff0000, 0xff00ff00, 0xff0000ff};
        for (int i = 0; i < pixels.length; i++) {
            assertEquals(rgb[pixels[i]], image.getRGB(i % 64, i / 64), "pixel " + i);
        }
    }

    @Test
    void fourierTransformOfAConstantHasOnlyAZeroBinAndInvertsBack() {
        FastFourierTransform fft = new FastFourierTransform(8);
        float[] re = new float[8];
        float[] im = new float[8];
        Arrays.fill(re, 2f);
        fft.transform(re, im, 3, 8, true);
        assertEquals(16f, re[0], 1e-5f);
        for (int k = 1; k < 8; k++) {
            assertEquals(0f, Math.abs(re[k]) + Math.abs(im[k]), 1e-5f);
        }
        fft.transform(re, im, 3, 8, false);
        assertEquals(2f, re[5], 1e-5f);
        float[] pulse = new float[8], pulseIm = new float[8];
        pulse[1] = 1f;
        fft.transform(pulse, pulseIm, 3, 8, true);
        assertEquals(-1f, pulseIm[2], 1e-5f);
        float[] plane = new float[16];
        Arrays.fill(plane, 1f);
        fft.transform2D(plane, new float[16], 4, 4, true);
        assertEquals(16f, plane[0], 1e-5f);
        assertEquals(0f, plane[5], 1e-5f);
    }

    @Test
    void strokesOutlineZigzagAndRepeatAShapeAlongALine() {
        Line2D line = new Line2D.Float(0, 0, 100, 0);
        Shape outline = new CompoundStroke(new BasicStroke(10), new BasicStroke(2)).createStrokedShape(line);
        assertEquals(new Rectangle2D.Double(-6, -6, 112, 12), outline.getBounds2D());
        assertFalse(outline.contains(50, 0));
        assertTrue(outline.contains(50, 5));
        Shape zigzag = new ZigzagStroke(s -> s, 5, 10).createStrokedShape(line);
        assertEquals(new Rectangle2D.Float(0, -5, 95, 10), zigzag.getBounds2D());
        Shape dots = new RepeatedShapeStroke(new Rectangle2D.Float(0, 0, 4, 4), 10).createStrokedShape(line);
        assertEquals(new Rectangle2D.Float(-2, -2, 104, 4), dots.getBounds2D());
        assertTrue(dots.contains(30, 0) && dots.contains(100, 1));
        assertFalse(dots.contains(35, 0));
    }

    @Test
    void textStrokeLaysTheGlyphsAlongThePath() {
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 20);
        double width = font.createGlyphVector(new java.awt.font.FontRenderContext(null, true, true), "HELLO").getOutline().getBounds2D().getWidth();
        Rectangle2D plain = new TextStroke("HELLO", font, false, false).createStrokedShape(new Line2D.Float(0, 50, 300, 50)).getBounds2D();
        assertEquals(width, plain.getWidth(), 0.01);
        assertTrue(plain.getMaxY() <= 51 && plain.getMinY() > 30);
        Rectangle2D down = new TextStroke("HELLO", font, false, false).createStrokedShape(new Line2D.Float(50, 0, 50, 300)).getBounds2D();
        assertEquals(width, down.getHeight(), 0.01);
        assertTrue(down.getWidth() < 20 && down.getMinX() >= 49);
        Rectangle2D stretched = new TextStroke("HELLO", font).createStrokedShape(new Line2D.Float(0, 50, 300, 50)).getBounds2D();
        assertTrue(stretched.getWidth() > 3 * width && stretched.getMaxX() <= 300);
    }

    @Test
    void dragHandlerExportsTheImageAsAnImageFlavour() throws Exception {
        BufferedImage image = flat(5, 0xff336699);
        javax.swing.JLabel label = new javax.swing.JLabel();
        ImageTransferHandler handler = new ImageTransferHandler(label, image);
        assertEquals(javax.swing.TransferHandler.COPY, handler.getSourceActions(label));
        Clipboard clipboard = new Clipboard("drag");
        handler.exportToClipboard(label, clipboard, javax.swing.TransferHandler.COPY);
        assertSame(image, clipboard.getData(DataFlavor.imageFlavor));
        assertEquals(0xff336699, ((BufferedImage) clipboard.getData(DataFlavor.imageFlavor)).getRGB(2, 2));
    }
}
