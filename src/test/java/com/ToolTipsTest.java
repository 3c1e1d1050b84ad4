package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The program's own tool tips: set from a component's texts, they fade in on hover and out on a click or a turn of the wheel (needs Xvfb). */
class ToolTipsTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    void aCustomTipFadesInOnHoverAndOutOnAClickWhileASwingTipIsPlain() throws Exception {
        JFrame frame = new JFrame();
        JButton button = new JButton("Save");
        TooltipManager tips = new TooltipManager();
        SwingUtilities.invokeAndWait(() -> {
            frame.getContentPane().add(button);
            frame.setSize(300, 200);
            frame.setVisible(true);
            XmlValueNode texts = new XmlValueNode("en", "Save");
            texts.setChildren(List.of(new ToolTip(Alignment.swing, "Plain tip"),
                    new ToolTip(Alignment.custom, Alignment2.down, 10, "Saves the file")));
            tips.configure(button, texts);
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
        });
        assertEquals("Plain tip", button.getToolTipText());
        waitFor(() -> FocusUtil.animators.size() == 1);
        FadeAnimator2 tip = FocusUtil.animators.get(0);
        assertSame(GlassPanes.getGlassPane(button), tip.getParent());
        waitFor(() -> FadeAnimator2.progressOf(tip) == 1f);
        assertTrue(tip.getY() > button.getY() + button.getHeight());

        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(
                new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
        // the pane drops the tip before its container listener releases it, both on the event thread
        waitFor(() -> tip.getParent() == null && FocusUtil.animators.isEmpty());
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(FocusUtil.animators.isEmpty());
        assertTrue(java.util.Arrays.stream(button.getAncestorListeners()).noneMatch(l -> l instanceof ResetAncestorListener));
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false)));
        waitFor(() -> FocusUtil.animators.size() == 1);
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(new java.awt.event.MouseWheelEvent(button,
                java.awt.event.MouseWheelEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, java.awt.event.MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1)));
        waitFor(() -> FocusUtil.animators.isEmpty());
        SwingUtilities.invokeAndWait(() -> tips.configure(button, null));
        assertNull(button.getToolTipText());
        frame.dispose();
    }
}
