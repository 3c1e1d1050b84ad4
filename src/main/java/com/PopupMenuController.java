/*
 * Declares the settings for a themed popup menu, including its animation, delay, auto-hide,
 * listeners and selection model, and where it opens relative to a component.
 */
package com;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JPopupMenu;

public interface PopupMenuController<E extends JPopupMenu> extends ThemePanel<E>, Visible {
    void setAnimated(boolean animated);

    void setDelay(int delay);

    void setAutoHide(boolean autoHide);

    void addListener(MenuEvent listener);

    void setModel(SelectionEvent model);

    Point computeLocation(E popupMenu, Component comp, int x, int y);
}
