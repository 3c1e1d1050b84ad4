package com;

import java.awt.event.WindowEvent;

/**
 * Single-method callback that receives a window event.
 */
public interface WindowEventHandler
{
    void handleWindowEvent(final WindowEvent event);
}
