package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The nine-patch editor's jobs, through the editor's own classes. */
class ImageEditorTest {

    private static BufferedImage image(int w, int h) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, 0xFF000000 | (x * 20) << 16 | (y * 20) << 8 | 0x80);
            }
        }
        return image;
    }

    /** A canvas of 200 by 200 showing a 10 by 8 image at zoom 4: the image spans x 80..120, y 84..116. */
    private static ImageCanvas canvas() {
        ImageCanvas canvas = new ImageCanvas();
        canvas.setSize(200, 200);
        canvas.setImage(image(10, 8));
        return canvas;
    }

    private static void mouse(ImageCanvas canvas, int id, int button, int x, int y) {
        int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
        canvas.dispatchEvent(new MouseEvent(canvas, id, 0, id == MouseEvent.MOUSE_RELEASED ? 0 : mask, x, y, 1, false, button));
    }

    private static void drag(ImageCanvas canvas, int button, int x1, int y1, int x2, int y2) {
        mouse(canvas, MouseEvent.MOUSE_PRESSED, button, x1, y1);
        mouse(canvas, MouseEvent.MOUSE_DRAGGED, button, x2, y2);
        mouse(canvas, MouseEvent.MOUSE_RELEASED, button, x2, y2);
    }

    @Test
    void draggingAboveAndLeftOfTheImageSetsStretchedColumnsAndRows() {
        ImageCanvas canvas = canvas();
        drag(canvas, MouseEvent.BUTTON1, 93, 70, 105, 70);
        drag(canvas, MouseEvent.BUTTON1, 70, 93, 70, 97);
        boolean[] columns = NinePatchImage.getMask(canvas.getState().getColumnRanges(), 10);
        boolean[] rows = NinePatchImage.getMask(canvas.getState().getRowRanges(), 8);
        assertArrayEquals(new boolean[] {false, false, false, true, true, true, true, false, false, false}, columns);
        assertArrayEquals(new boolean[] {false, false, true, true, false, false, false, false}, rows);
        assertTrue(canvas.isModified());

        // a right-button drag takes columns out of the stretched range again
        drag(canvas, MouseEvent.BUTTON3, 97, 70, 101, 70);
        assertArrayEquals(new boolean[] {false, false, false, true, false, false, true, false, false, false},
                NinePatchImage.getMask(canvas.getState().getColumnRanges(), 10));
    }

    @Test
    void draggingTheStripUnderTheImageMovesTheContentArea() {
        ImageCanvas canvas = canvas();
        canvas.getState().setRect(1, 2, 1, 3);
        // the strip spans the content width just under the image; 8 px right is 2 image pixels
        drag(canvas, MouseEvent.BUTTON1, 95, 117, 103, 117);
        assertEquals(new Insets(1, 4, 1, 1), canvas.getState().getInsets());
    }

    @Test
    void aNinePatchFileIsReadAndWrittenWithItsData() {
        NinePatchImage patch = new NinePatchImage(image(10, 8));
        patch.setColumnMask(BitMasks.toBits(new boolean[] {false, true, true, false, false, false, false, true, false, false}));
        patch.setRowMask(BitMasks.toBits(new boolean[] {false, false, false, true, true, false, false, false}));
        patch.setRect(1, 2, 3, 4);
        BufferedImage file = patch.toPatchFile();
        assertEquals(12, file.getWidth());

        NinePatchImage read = NinePatchImage.fromPatchFile(file);
        assertEquals(patch.getInfo(), read.getInfo());
        assertEquals(patch.getColumnRanges(), read.getColumnRanges());
        assertEquals(0xFF000000 | 20 << 16 | 20 << 8 | 0x80, read.getImage().getRGB(1, 1));

        // an image whose border holds colour is not a nine-patch file
        assertNull(NinePatchImage.fromPatchFile(image(10, 8)));
    }

    @Test
    void stretchedIntervalsAreDrawnWiderAndFixedOnesKeepTheirSize() {
        NinePatchImage patch = new NinePatchImage(image(10, 8));
        patch.setColumnMask(BitMasks.toBits(new boolean[] {false, false, true, true, false, false, false, false, false, false}));
        BufferedImage out = new BufferedImage(30, 8, BufferedImage.TYPE_INT_ARGB);
        patch.paint(out.createGraphics(), 0, 0, 30, 8);
        // column 1 keeps its place, columns 2..3 fill 2..23, column 4 starts at 24
        assertEquals(patch.getImage().getRGB(1, 0), out.getRGB(1, 0));
        assertEquals(patch.getImage().getRGB(3, 0), out.getRGB(22, 0));
        assertEquals(patch.getImage().getRGB(4, 0), out.getRGB(24, 0));
        assertEquals(patch.getImage().getRGB(9, 0), out.getRGB(29, 0));
    }

    @Test
    void theResetButtonJoinsOverlappingRangesAndKeepsTheContentInside() {
        ImageEditorPanel editor = new ImageEditorPanel();
        ImageCanvas canvas = ImageEditorPanel.canvasOf(editor);
        canvas.setImage(image(10, 8));
        NinePatchImage patch = canvas.getValue();
        patch.addColumnRange(new NinePatchInterval(2, 4, false));
        patch.addColumnRange(new NinePatchInterval(4, 6, false));
        patch.setRect(0, 12, 0, 0);
        new ResetListener(editor).actionPerformed(null);
        List<NinePatchInterval> columns = canvas.getValue().getColumnRanges();
        assertEquals(3, columns.size());
        assertEquals(new NinePatchInterval(2, 6, false), columns.get(1));
        assertEquals(9, canvas.getValue().getInsets().left);
        assertEquals(3, patch.getColumnRanges().size(), "the data before the reset is left as it was");
    }

    @Test
    void theWheelWithCtrlZoomsWithinTheZoomRange() {
        ImageCanvas canvas = canvas();
        int[] calls = new int[1];
        canvas.setZoomListener(() -> calls[0]++);
        canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseEvent.MOUSE_WHEEL, 0, InputEvent.CTRL_DOWN_MASK, 50, 50, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -2));
        assertEquals(6, canvas.getZoom());
        assertEquals(1, calls[0]);
        canvas.setZoom(40);
        assertEquals(32, canvas.getZoom());
        canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseEvent.MOUSE_WHEEL, 0, 0, 50, 50, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 3));
        assertEquals(32, canvas.getZoom(), "without Ctrl or Shift the wheel scrolls");
    }

    @Test
    void theEditorOpensAFileAndShowsItsData(@TempDir Path dir) throws Exception {
        File file = dir.resolve("panel.9.png").toFile();
        NinePatchImage patch = new NinePatchImage(image(6, 5));
        patch.setRect(1, 1, 1, 1);
        ImageIO.write(patch.toPatchFile(), "png", file);

        ImageEditorPanel editor = new ImageEditorPanel();
        editor.loadFile(file);
        assertEquals(file.getAbsolutePath(), editor.getImagePath());
        assertEquals(new Insets(1, 1, 1, 1), ImageEditorPanel.canvasOf(editor).getState().getInsets());
        assertEquals(file.getAbsoluteFile(), ImageEditorPanel.getTree(editor).getSelectedFile());
        assertFalse(ImageEditorPanel.canvasOf(editor).isModified());
    }

    @Test
    void theWindowKeepsItsBoundsForTheNextStart(@TempDir Path dir) throws Exception {
        File file = dir.resolve("plain.png").toFile();
        ImageIO.write(image(6, 5), "png", file);
        Rectangle bounds = new Rectangle(40, 30, 600 + (int) (System.nanoTime() % 100), 480);
        MainFrame first = new MainFrame(file.getPath());
        // a window packed at its start has a native window, whose late moves the window system
        // reports after the bounds are set: wait until the window stands where it was put
        java.awt.Robot robot = new java.awt.Robot();
        for (int tries = 0; tries < 10 && !bounds.equals(first.getBounds()); tries++) {
            first.setBounds(bounds);
            robot.waitForIdle();
        }
        MainFrame.saveBounds(first);
        first.dispose();
        MainFrame next = new MainFrame(file.getPath());
        assertEquals(bounds, next.getBounds());
        assertEquals(file.getAbsolutePath(), next.getViewer().getImagePath());
        next.dispose();
    }
}
