package com;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** A focus policy bound to a panel hears the focus come into the panel and leave it (needs a display: Xvfb). */
class FocusTrackingTest {

    private static void focus(JTextField field) throws Exception {
        SwingUtilities.invokeAndWait(field::requestFocusInWindow);
        // read on the event thread: the policy hears the focus in the same dispatch that gives it
        EventThreadWait.until(10000, field::isFocusOwner);
    }

    @Test
    void theBoundPanelHearsTheFocusComeInAndLeave() throws Exception {
        List<Boolean> heard = new ArrayList<>();
        JFrame frame = new JFrame();
        JPanel inside = new JPanel();
        JTextField first = new JTextField(10);
        JTextField second = new JTextField(10);
        JTextField outside = new JTextField(10);
        WeakComponentFlag policy = new WeakComponentFlag() {
            @Override
            public void setFocused(boolean focused) {
                heard.add(focused);
            }
        };
        // a policy given no components of its own has none alive
        assertEquals(List.of(), policy.liveComponents());
        SwingUtilities.invokeAndWait(() -> {
            inside.add(first);
            inside.add(second);
            frame.setLayout(new GridLayout(2, 1));
            frame.add(inside);
            frame.add(outside);
            frame.pack();
            frame.setVisible(true);
            HoverBinder.bind(inside, policy);
        });
        focus(outside);
        // the window gave the focus to its first field when it was shown
        heard.clear();
        focus(first);
        // a move inside the panel is not told again
        focus(second);
        focus(outside);
        assertEquals(List.of(true, false), heard);
        assertEquals(outside, HoverBinder.focused.get());
        SwingUtilities.invokeAndWait(frame::dispose);
    }
}
