package com;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The snapshot fade-out: a component is hidden and its picture fades on the glass pane (needs a display: Xvfb). */
class SnapshotFadeTest {

    private static boolean glassPaneShowsSomething(JFrame frame) throws Exception {
        boolean[] painted = {false};
        SwingUtilities.invokeAndWait(() -> {
            Component glass = frame.getRootPane().getGlassPane();
            BufferedImage image = new BufferedImage(frame.getRootPane().getWidth(), frame.getRootPane().getHeight(), BufferedImage.TYPE_INT_ARGB);
            glass.paint(image.getGraphics());
            for (int y = 0; y < image.getHeight() && !painted[0]; y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    if ((image.getRGB(x, y) >>> 24) != 0) {
                        painted[0] = true;
                        break;
                    }
                }
            }
        });
        return painted[0];
    }

    @Test
    void aCapturedButtonIsHiddenAndItsPictureFadesAway() throws Exception {
        JFrame frame = new JFrame();
        JButton button = new JButton("fade");
        SwingUtilities.invokeAndWait(() -> {
            frame.add(button);
            frame.setSize(200, 100);
            frame.setVisible(true);
            frame.validate();
            ComponentSnapshot.capture(button);
        });
        assertFalse(button.isVisible());
        assertTrue(frame.getRootPane().getGlassPane() instanceof AnimatedComponent);
        assertTrue(glassPaneShowsSomething(frame));
        // twenty steps of the fade-out ticker
        boolean painted = true;
        for (int i = 0; i < 500 && painted; i++) {
            Thread.sleep(20);
            painted = glassPaneShowsSomething(frame);
        }
        assertFalse(painted);
        SwingUtilities.invokeAndWait(frame::dispose);
    }
}
