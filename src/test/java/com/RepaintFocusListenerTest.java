package com;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The bordered field's focus listener, which paints the field again so its line changes shade. */
class RepaintFocusListenerTest {

    @Test
    void gainingOrLosingTheFocusRepaintsTheWholeField() throws Exception {
        JTextField field = new JTextField("text");
        List<Rectangle> dirty = new ArrayList<>();
        RepaintManager old = RepaintManager.currentManager(field);
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                if (c == field) {
                    dirty.add(new Rectangle(x, y, w, h));
                }
            }
        });
        try {
            SwingUtilities.invokeAndWait(() -> {
                field.setUI(new BorderedUi());
                field.setSize(120, 24);
                FocusListener listener = Arrays.stream(field.getFocusListeners())
                        .filter(RepaintFocusListener.class::isInstance).findFirst().orElseThrow();
                dirty.clear();
                listener.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
                assertEquals(List.of(new Rectangle(0, 0, 120, 24)), dirty);
                dirty.clear();
                listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
                assertEquals(List.of(new Rectangle(0, 0, 120, 24)), dirty);
            });
        } finally {
            RepaintManager.setCurrentManager(old);
        }
    }
}
