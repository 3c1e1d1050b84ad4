package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The tool bar button: its hover tint and its hotkey. */
class ActionButtonTest {

    @Test
    void theTintIsPaintedOverTheButtonOnlyWhileThePointerIsOnItAndTheStyleIsOn() {
        ActionButton button = new ActionButton("go");
        button.setSize(60, 24);
        button.setTint(Color.RED);
        assertNotEquals(Color.RED.getRGB(), centre(button));
        button.getModel().setRollover(true);
        assertEquals(Color.RED.getRGB(), centre(button));
        button.setStyleEnabled(false);
        assertNotEquals(Color.RED.getRGB(), centre(button));
    }

    @Test
    void theHotkeyClicksTheButtonOnlyInsideItsComponentUntilItIsGlobal() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTextField inside = new JTextField();
            JTextField outside = new JTextField();
            JFrame frame = window(inside, outside);
            ActionButton button = new ActionButton("run");
            int[] runs = new int[1];
            button.addActionListener(e -> runs[0]++);
            ActionButton.HotkeyBinding hotkey = button.bindShortcut((JPanel) inside.getParent(), new HotkeyData(KeyEvent.VK_F5));
            press(inside);
            assertEquals(1, runs[0]);
            press(outside);
            assertEquals(1, runs[0]);
            // once global, it clicks from anywhere in the window
            hotkey.setGlobal(true);
            press(outside);
            assertEquals(2, runs[0]);
            frame.dispose();
        });
    }

    /** A shown window (key events reach only showing components) with a panel around the first field. */
    private static JFrame window(JTextField inside, JTextField outside) {
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        panel.add(inside);
        frame.getContentPane().add(panel, java.awt.BorderLayout.NORTH);
        frame.getContentPane().add(outside, java.awt.BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
        return frame;
    }

    private static void press(Component c) {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED));
    }

    private static int centre(ActionButton button) {
        return paint(button).getRGB(30, 12);
    }

    private static BufferedImage paint(ActionButton button) {
        BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
        button.paint(image.getGraphics());
        return image;
    }
}
