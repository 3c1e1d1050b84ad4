/*
 * Single-method callback that receives a KeyEvent to handle.
 */
package com;

import java.awt.event.KeyEvent;

public interface KeyHandler2
{
    void handleKey(KeyEvent event);
}
