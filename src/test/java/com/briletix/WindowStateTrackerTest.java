package com.briletix;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The title bar follows the window's maximized state (needs a display: Xvfb). */
class WindowStateTrackerTest {

    @Test
    void theMaximizeButtonShowsRestoreWhileTheWindowIsMaximized() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            RootPaneBase frame = new RootPaneBase();
            frame.setSize(300, 200);
            frame.setVisible(true);
            RootPaneUi ui = ((AppRootPane) frame.getRootPane()).getAppUi();
            AbstractButton maximize = (AbstractButton) ui.getLayerComponent().getComponent(1);
            assertSame(RootPaneUi.maximizeIcon, maximize.getIcon());
            // Xvfb has no window manager to maximize the frame: the system's event is sent by hand
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_STATE_CHANGED, Frame.NORMAL, Frame.MAXIMIZED_BOTH));
            assertSame(RootPaneUi.restoreIcon, maximize.getIcon());
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_STATE_CHANGED, Frame.MAXIMIZED_BOTH, Frame.NORMAL));
            assertSame(RootPaneUi.maximizeIcon, maximize.getIcon());
            frame.dispose();
        });
    }
}
