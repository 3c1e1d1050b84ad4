package com;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** The custom controls' listeners. */
class WidgetsTest {

    @Test
    void aPressListenerLimitedToAButtonIgnoresTheOthers() {
        JPanel panel = new JPanel();
        List<Integer> heard = new ArrayList<>();
        FilteredPressListener rightOnly = new FilteredPressListener(MouseSource.right, e -> heard.add(e.getButton()));
        FilteredPressListener any = new FilteredPressListener(null, e -> heard.add(-e.getButton()));
        for (int[] button : new int[][] {{MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK}, {MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK}}) {
            MouseEvent press = new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, button[1], 1, 1, 1, false, button[0]);
            rightOnly.mousePressed(press);
            any.mousePressed(press);
        }
        assertEquals(List.of(-1, 3, -3), heard);
    }

    @Test
    void theGalleryScalesItsImagesAndSelectsByKeyAndPress() {
        CarouselView gallery = new CarouselView();
        gallery.setImageHeight(40);
        for (int width : new int[] {10, 20, 30}) {
            gallery.addIcon(new ImageIcon(new BufferedImage(width, 10, BufferedImage.TYPE_INT_ARGB)));
        }
        assertEquals(List.of(120, 80, 40), gallery.getIcons().stream().map(ImageIcon::getIconWidth).toList());
        gallery.setSize(gallery.getPreferredSize());
        List<Integer> selected = new ArrayList<>();
        for (int key : new int[] {KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_END, KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT, KeyEvent.VK_HOME}) {
            gallery.getKeyListeners()[0].keyPressed(new KeyEvent(gallery, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
            selected.add(gallery.getSelectedIndex());
        }
        assertEquals(List.of(0, 1, 2, 0, 2, 0), selected);
        java.awt.Rectangle third = gallery.getIconBounds(2);
        gallery.dispatchEvent(new MouseEvent(gallery, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                third.x + 1, third.y + 1, 1, false, MouseEvent.BUTTON1));
        assertEquals(2, gallery.getSelectedIndex());
    }
}
