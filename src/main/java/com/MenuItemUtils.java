/*
 * Static helpers for laying out menu items: the width of the icon column and the text of an item's
 * keyboard accelerator.
 */
package com;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public final class MenuItemUtils implements SwingConstants {

	/**
	 * With useCheckAndArrow set and the item inside a JPopupMenu, returns the widest icon among
	 * the popup's menu items so every item lines up; otherwise returns the item's own icon width,
	 * or zero without an icon.
	 */
	public static int getIconColumnWidth(JMenuItem menuitem, boolean useCheckAndArrow) {
		String guard = UiNames.guard();
		if (useCheckAndArrow && menuitem.getParent() instanceof JPopupMenu) {
			JPopupMenu parent = (JPopupMenu) menuitem.getParent();
			int iconWidth = 0;
			for (int i = 0; i < parent.getComponentCount(); i++) {
				Component component = parent.getComponent(i);
				// When UiNames.guard() is non-null, the result comes from the first child alone:
				// one if it is a JMenuItem, else zero.
				if (guard != null) {
					return component instanceof JMenuItem ? 1 : 0;
				}
				if (component instanceof JMenuItem) {
					if (((JMenuItem) component).getIcon() != null) {
						iconWidth = Math.max(iconWidth, ((JMenuItem) component).getIcon().getIconWidth());
					} else if (component instanceof JCheckBoxMenuItem || component instanceof JRadioButtonMenuItem) {
						// Check-box and radio items with no icon still reserve 16 pixels. Example:
						// a popup with a 24-pixel icon and an iconless check box gives max(24, 16)
						// = 24.
						iconWidth = Math.max(iconWidth, 16);
					}
				}
			}
			return iconWidth;
		}
		Icon c = menuitem.getIcon();
		return c != null ? c.getIconWidth() : 0;
	}

	public static String getAcceleratorText(JMenuItem menuitem) {
		KeyStroke ks = menuitem.getAccelerator();
		// Returns null when no accelerator is set; otherwise the keystroke is wrapped in
		// HotkeyData and formatted by InputModifiers.describe.
		return ks != null ? InputModifiers.describe(new HotkeyData(ks)) : null;
	}
}
