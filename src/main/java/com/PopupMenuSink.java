/*
 * Callback that fills a popup menu: each delivered action becomes a menu item through
 * MenuAction2.toMenuItem, and onDone ends the group with a separator.
 */
package com;

import javax.swing.JPopupMenu;

import org.jetbrains.annotations.NotNull;

class PopupMenuSink implements Callback {
    final JPopupMenu menu;

    PopupMenuSink(JPopupMenu menu) {
        this.menu =menu;
    }

    @Override
    public void onResult(@NotNull MenuAction2 action) {
        this.menu.add(MenuAction2.toMenuItem(action));
    }

  @Override
  public void onDone() {
        this.menu.addSeparator();
    }
}
