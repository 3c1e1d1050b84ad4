package com;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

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
}
