package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

/** The program's tab pane delegate, installed with its look and feel. */
class TabPaneUiTest {

    @Test
    void tabsArePaintedWithTheirGradients() {
        Startup.initialize();
        JTabbedPane pane = new JTabbedPane();
        assertTrue(pane.getUI() instanceof CustomTabbedPaneUI);
        pane.addTab("one", new JLabel());
        pane.addTab("two", new JLabel());
        pane.setSize(300, 200);
        pane.doLayout();
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        pane.paint(image.getGraphics());
        java.awt.Rectangle selected = pane.getBoundsAt(0);
        java.awt.Rectangle other = pane.getBoundsAt(1);
        // the selected tab runs from white, the other from a light grey (226)
        assertEquals(255, image.getRGB(selected.x + selected.width / 2, selected.y + 1) >> 16 & 0xFF, 2);
        assertEquals(226, image.getRGB(other.x + other.width / 2, other.y + 1) >> 16 & 0xFF, 2);
    }
}
