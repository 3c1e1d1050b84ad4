package com.briletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The frame whose root pane draws its own title bar and buttons (needs a display: Xvfb). */
class DecoratedFrameTest {

    @Test
    void theTitleBarShowsTheTitleAndItsCloseButtonClosesTheWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            RootPaneBase frame = new RootPaneBase();
            frame.setTitle("Notes");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.getContentPane().add(new JLabel("body"));
            frame.setSize(300, 200);
            frame.setVisible(true);
            frame.validate();
            RootPaneUi ui = ((AppRootPane) frame.getRootPane()).getAppUi();
            TitleLabel label = null;
            for (Component c : ui.getTitleComponent().getComponents()) {
                if (c instanceof TitleLabel) {
                    label = (TitleLabel) c;
                }
            }
            assertEquals("Notes", label.getText());
            assertTrue(ui.getTitleComponent().isVisible());
            // the content starts under the title bar, which is as high as the buttons on it
            int titleHeight = ui.getTitleComponent().getHeight();
            assertEquals(ui.getLayerComponent().getHeight(), titleHeight - 4);
            assertEquals(titleHeight, frame.getContentPane().getY());

            // minimize, maximize (a resizable frame has one), close
            assertEquals(3, ui.getLayerComponent().getComponentCount());
            ((AbstractButton) ui.getLayerComponent().getComponent(2)).doClick();
            assertFalse(frame.isDisplayable());
        });
    }

    @Test
    void aFrameThatCannotBeResizedHasNoMaximizeButton() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            RootPaneBase frame = new RootPaneBase();
            frame.setResizable(false);
            frame.setSize(300, 200);
            frame.setVisible(true);
            RootPaneUi ui = ((AppRootPane) frame.getRootPane()).getAppUi();
            assertTrue(ui.getLayerComponent().getComponent(0).isVisible());
            assertFalse(ui.getLayerComponent().getComponent(1).isVisible());
            frame.dispose();
        });
    }
}
