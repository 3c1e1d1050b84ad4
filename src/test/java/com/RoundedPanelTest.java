package com;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** The panel that shades a rounded box inside its border. */
class RoundedPanelTest {

    @Test
    void itShadesARoundedBoxInsideItsBorderAndLeavesTheCornersToItsParent() {
        JPanel parent = new JPanel(null);
        parent.setBackground(Color.WHITE);
        parent.setSize(100, 60);
        RoundedPanel panel = new RoundedPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        panel.setBounds(0, 0, 100, 60);
        parent.add(panel);
        BufferedImage image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
        parent.paint(image.getGraphics());

        // black at alpha 80 over white: 255 * (1 - 80/255) = 175
        assertEquals(175, red(image, 50, 30), 1);   // centre
        assertEquals(175, red(image, 50, 4), 1);    // top edge, just inside the border
        assertEquals(175, red(image, 4, 30), 1);    // left edge, just inside the border
        assertEquals(255, red(image, 5, 5));        // the box's corner is cut round
        assertEquals(255, red(image, 94, 54));
        assertEquals(255, red(image, 2, 30));       // the border is left alone
        assertEquals(255, red(image, 97, 30));
    }

    @Test
    void withNoBorderItShadesTheWholePanel() {
        RoundedPanel panel = new RoundedPanel();
        panel.setSize(100, 60);
        BufferedImage image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 60);
        panel.paint(g);
        assertEquals(175, red(image, 50, 0), 1);
        assertEquals(255, red(image, 0, 0));
    }

    private static int red(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) >> 16 & 0xFF;
    }
}
