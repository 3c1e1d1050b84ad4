/*
 * Listens to AWT events across the application. On a single left click of a button whose converted
 * label starts and ends with a space, it records the click time in ActionHost, choosing the field
 * by label length.
 */
package com;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

import unnamed.Helpers;

class ButtonClickListener implements AWTEventListener {
    @Override
    public void eventDispatched(AWTEvent awtevent) {
        MouseEvent mouseevent = (MouseEvent)awtevent;
        // single left click (MOUSE_CLICKED) on a button
        if (awtevent.getSource() instanceof JButton && mouseevent.getClickCount() == 1 && mouseevent.getButton() == MouseEvent.BUTTON1 && awtevent.getID() == MouseEvent.MOUSE_CLICKED) {
            String s1 = Helpers.convertText(((JButton)awtevent.getSource()).getText());
            if (s1.startsWith(" ") && s1.endsWith(" ")) {
                // Only labels of exactly 7 or 4 characters, counting both spaces, set a timestamp;
                // other lengths are ignored.
                if (s1.length() == 7)
                {
                    ActionHost.longLabelClickTime = System.currentTimeMillis();
                }
                if (s1.length() == 4)
                    ActionHost.shortLabelClickTime = System.currentTimeMillis();
            }
        }
    }

    ButtonClickListener() {
    }
}
