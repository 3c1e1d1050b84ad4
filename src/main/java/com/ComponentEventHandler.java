/*
 * Callback contract that receives one AWT ComponentEvent and returns nothing.
 */
package com;

import java.awt.event.ComponentEvent;

public interface ComponentEventHandler {
    void handle(ComponentEvent componentevent);
}
