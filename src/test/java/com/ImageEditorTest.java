package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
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
    void normalizeJoinsOverlappingRangesAndKeepsTheContentInside() {
        NinePatchImage patch = new NinePatchImage(image(10, 8));
        patch.addColumnRange(new NinePatchInterval(2, 4, false));
        patch.addColumnRange(new NinePatchInterval(4, 6, false));
        patch.setRect(0, 12, 0, 0);
        NinePatchImage normal = Serializer.normalize(patch);
        List<NinePatchInterval> columns = normal.getColumnRanges();
        assertEquals(3, columns.size());
        assertEquals(new NinePatchInterval(2, 6, false), columns.get(1));
        assertEquals(9, normal.getInsets().left);
        assertEquals(3, patch.getColumnRanges().size(), "the original is left as it was");
    }

    @Test
    void zoomStaysWithinItsRangeAndTellsItsListener() {
        ImageCanvas canvas = canvas();
        int[] calls = new int[1];
        canvas.setZoomListener(() -> calls[0]++);
        canvas.setZoom(40);
        assertEquals(32, canvas.getZoom());
        canvas.setZoom(0);
        assertEquals(1, canvas.getZoom());
        assertEquals(2, calls[0]);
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
    void settingsAreKeptByGroupAndKeyAndFallBackWhenUnreadable() {
        Rectangle bounds = new Rectangle(10, 20, 300, 400);
        PreferenceStore.put("test-editor", "bounds", bounds);
        PreferenceStore.put("test-editor", "grid", false);
        assertEquals(bounds, PreferenceStore.get("test-editor", "bounds", (Rectangle) null));
        assertFalse(PreferenceStore.get("test-editor", "grid", true));
        assertEquals(Integer.valueOf(7), PreferenceStore.get("test-editor", "bounds", 7));
        assertNotNull(PreferenceStore.get("test-editor", "missing", java.awt.Color.WHITE));
    }
}
