package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The colour swatch, the editing field and the image view of the editor's smaller parts. */
class EditorPartsTest {

    private static void mouse(Component c, int id, int x, int y) {
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void swatchSwapsAndResetsItsColoursAndTellsItsListeners() {
        ColorSwatch swatch = new ColorSwatch();
        swatch.setSize(44, 44);
        swatch.setForegroundColor(Color.RED);
        List<String> fired = new ArrayList<>();
        swatch.addActionListener(e -> fired.add(e.getActionCommand()));
        swatch.swapColors();
        assertEquals(Color.WHITE, swatch.getForegroundColor());
        assertEquals(Color.RED, swatch.getBackgroundColor());
        swatch.resetColors();
        assertEquals(Color.BLACK, swatch.getForegroundColor());
        assertEquals(Color.WHITE, swatch.getBackgroundColor());
        assertEquals(2, fired.size());
    }

    @Test
    void swatchTipFollowsThePointer() {
        ColorSwatch swatch = new ColorSwatch();
        swatch.setSize(44, 44);
        mouse(swatch, MouseEvent.MOUSE_MOVED, 10, 10);
        assertEquals("", swatch.getToolTipText());
        mouse(swatch, MouseEvent.MOUSE_EXITED, 0, 0);
        assertNull(swatch.getToolTipText());
    }

    private static void key(Component c, int code) {
        for (KeyListener listener : c.getKeyListeners()) {
            listener.keyReleased(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
        }
    }

    @Test
    void editorKeepsTheTextOnEnterAndRestoresItOnEscape() {
        EditorPanel editor = new EditorPanel("old");
        editor.getField().setText("new");
        key(editor.getField(), KeyEvent.VK_ENTER);
        assertEquals("new", editor.getValue());
        editor.getField().setText("other");
        key(editor.getField(), KeyEvent.VK_ESCAPE);
        assertEquals("new", editor.getField().getText());
        assertEquals("new", editor.getValue());
    }

    @Test
    void imageViewScalesDownToFitInModeOne() {
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(0, 0, 40, 20);
        ComponentRegistry view = new ComponentRegistry(image);
        view.setMode(1);
        view.setSize(20, 20);
        BufferedImage shot = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        view.paint(shot.getGraphics());
        assertEquals(0, shot.getRGB(10, 2));
        assertEquals(0xFFFFFFFF, shot.getRGB(0, 10));
        assertEquals(0xFFFFFFFF, shot.getRGB(19, 10));
    }
}
