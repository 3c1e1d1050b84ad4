package com.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ActionButton;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The colour chooser panel: its fields, its palette and its three buttons. */
class ColorChooserTest {

    private static List<ActionButton> buttons(Container container, List<ActionButton> found) {
        for (Component c : container.getComponents()) {
            if (c instanceof ActionButton) {
                found.add((ActionButton) c);
            } else if (c instanceof Container) {
                buttons((Container) c, found);
            }
        }
        return found;
    }

    @Test
    void aTypedColourIsTakenAndShownInTheOtherFields() throws Exception {
        // the fields hear the caret, which follows the text on the event thread, where typing happens
        SwingUtilities.invokeAndWait(ColorChooserTest::typedColour);
    }

    private static void typedColour() {
        ColorChooserPanel panel = new ColorChooserPanel();
        ColorChooserPanel.getGreenField(panel).setText("102");
        ColorChooserPanel.getBlueField(panel).setText("204");
        ColorChooserPanel.getRedField(panel).setText("51");
        assertEquals(new Color(51, 102, 204), panel.getColor());
        assertEquals("220", ColorChooserPanel.getHueField(panel).getText());
        assertEquals("75", ColorChooserPanel.getSaturationField(panel).getText());
        assertEquals("80", ColorChooserPanel.getBrightnessField(panel).getText());
        // the palette follows: its square's colour is the typed one
        assertEquals(new Color(51, 102, 204), ColorChooserPanel.getPalette(panel).getColor());

        // a value out of its range is not a colour
        ColorChooserPanel.getSaturationField(panel).setText("150");
        assertEquals(new Color(51, 102, 204), panel.getColor());
        ColorChooserPanel.getHueField(panel).setText("0");
        ColorChooserPanel.getSaturationField(panel).setText("100");
        ColorChooserPanel.getBrightnessField(panel).setText("100");
        assertEquals(Color.RED, panel.getColor());
    }

    @Test
    void theHexTextOfATranslucentColourKeepsItsSixColourDigits() {
        assertTrue(com.ColorUtils.toHex(new Color(0x12, 0x34, 0x56, 0)).endsWith("123456"));
        assertTrue(com.ColorUtils.toHex(new Color(0, 0, 1, 0)).endsWith("000001"));
    }

    @Test
    void theButtonsAcceptRestoreAndCancel() throws Exception {
        SwingUtilities.invokeAndWait(ColorChooserTest::buttons);
    }

    private static void buttons() {
        ColorChooserPanel panel = new ColorChooserPanel(true);
        List<String> heard = new ArrayList<>();
        panel.addColorListener(new ColorActionListener() {
            public void onSelect(ActionEvent e) { heard.add("select"); }
            public void onAccept(ActionEvent e) { heard.add("accept"); }
            public void onReset(ActionEvent e) { heard.add("reset"); }
        });
        panel.setColor(Color.RED);
        ColorChooserPanel.getHexField(panel).setText("0000FF");
        assertEquals(Color.BLUE, panel.getColor());
        List<ActionButton> buttons = buttons(panel, new ArrayList<>());
        assertEquals(3, buttons.size());
        // the second button brings back the colour the chooser was given
        buttons.get(1).doClick();
        assertEquals(Color.RED, panel.getColor());
        // a press on the lower half of the colour bar, which shows the colour given, brings it back too
        ColorChooserPanel.getHexField(panel).setText("00FF00");
        com.TwoToneButton bar = ColorChooserPanel.getColorBar(panel);
        bar.setSize(40, 40);
        bar.dispatchEvent(new java.awt.event.MouseEvent(bar, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 20, 30, 1, false, java.awt.event.MouseEvent.BUTTON1));
        assertEquals(Color.RED, panel.getColor());
        buttons.get(0).doClick();
        assertEquals(0, panel.getActiveField());
        buttons.get(2).doClick();
        assertEquals(1, panel.getActiveField());
        assertEquals(List.of("accept", "select", "reset"), heard);
    }
}
