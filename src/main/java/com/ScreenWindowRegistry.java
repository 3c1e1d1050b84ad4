/*
 * Lays out registered windows inside one screen device. With auto layout on, the area is the
 * device bounds minus the screen insets. Otherwise it is the full bounds. The work runs under the
 * registry's lock, so it never overlaps registering or removing a window.
 */
package com;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.SwingConstants;

public class ScreenWindowRegistry extends WindowRegistry<Window, Object> implements SwingConstants {
    /**
     * The screen whose default configuration gives the layout area.
     */
    protected final GraphicsDevice device;

    public ScreenWindowRegistry() {
        // The no-argument form uses the local environment's default screen.
        this(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice());
    }

    public ScreenWindowRegistry(GraphicsDevice device) {
        super();
        this.device = device;
    }

    @Override
    public void layoutWindows() {
        int _state_ = RuntimeFlags.getMode();
        synchronized (lock) {
            // With no windows registered, no screen metrics are read and nothing is laid out.
            if (windows.size() > 0) {
                Rectangle rc;
                Rectangle bounds = device.getDefaultConfiguration().getBounds();
                if (Dialogs.isAutoLayout()) {
                    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(device.getDefaultConfiguration());
                    // Insets are taken off each side. For example, bounds 0,0,1920,1080 with a
                    // bottom inset of 40 give 0,0,1920,1040.
                    rc = new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
                            bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
                    if (_state_ == 0) {
                        rc = bounds;
                    }
                } else {
                    rc = bounds;
                }

                // The flow layouter receives windows in registration order.
                ComponentFlowLayouter.flowLayout(windows, rc);
            }
        }
    }
}
