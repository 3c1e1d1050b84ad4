/*
 * Key handler whose handleKey ignores every event, doing nothing.
 */
package com;

import java.awt.event.KeyEvent;

class NoOpKeyListener implements KeyHandler
{
    @Override
    public void handleKey(final KeyEvent keyEvent) {
    }
}
