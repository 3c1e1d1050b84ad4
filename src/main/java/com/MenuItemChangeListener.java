/*
 * Repaints the strip between a themed dropdown popup's edge and its first or last menu item
 * whenever that item's model changes state. install adds this listener to the item's button model
 * and a property listener for one property name decoded at class load; uninstall removes the model
 * listener.
 */
package com;

import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.theme.PopupPainter;
import com.theme.PopupStyle;

public class MenuItemChangeListener implements ChangeListener {

	private static final String propertyName;

	// Decodes the observed property name at class load
	static {
		char[] chars = "".toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int mask;
			switch(i % 7) {
			case 0:
				mask = 29;
				break;
			case 1:
				mask = 46;
				break;
			case 2:
				mask = 81;
				break;
			case 3:
				mask = 47;
				break;
			case 4:
				mask = 57;
				break;
			case 5:
				mask = 55;
				break;
			default:
				mask = 70;
				break;
			}
			// Each char is XORed with a key that cycles through seven masks by its index.
			chars[i] = (char)(chars[i] ^ (67 ^ mask));
		}
		propertyName = new String(chars).intern();
	}

	protected JMenuItem menuItem;

	public static MenuItemChangeListener install(JMenuItem mi) {
		MenuItemChangeListener miCl = new MenuItemChangeListener(mi);
		mi.getModel().addChangeListener(miCl);
		mi.addPropertyChangeListener(propertyName, new MenuItemPropertyListener(miCl, mi));
		return miCl;
	}

	public static void uninstall(MenuItemChangeListener miCl, JMenuItem mi) {
		mi.getModel().removeChangeListener(miCl);
	}

	public MenuItemChangeListener(JMenuItem mi) {
		this.menuItem = mi;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Every check below must pass; items outside a JPopupMenu, popups with another UI or
		// painter, and non-dropdown styles are ignored.
		Container parent = menuItem.getParent();
		if(parent instanceof JPopupMenu) {
			JPopupMenu pm = (JPopupMenu)parent;
			if(pm.getUI() instanceof ThemedPopupMenuUI) {
				ThemedPopupMenuUI tui = (ThemedPopupMenuUI)pm.getUI();
				ThemePanel el = tui.getPainter();
				if(el instanceof PopupPainter) {
					PopupPainter dl = (PopupPainter)el;
					if(dl.getStyle() == PopupStyle.dropdown) {
						int index = pm.getComponentZOrder(menuItem);
						// With TOP placement only the first item (z-order 0) repaints from the
						// popup top down to its y; an item at y=4 repaints rows 0 to 3.
						if(dl.getPlacement() == SwingConstants.TOP && index == 0) {
							pm.repaint(0, 0, pm.getWidth(), menuItem.getBounds().y);
						}
						else if(dl.getPlacement() == SwingConstants.SOUTH && index == pm.getComponentCount() - 1) {
							// The last item repaints from its bottom edge to the popup bottom;
							// r.y=80, height 20 and popup height 110 give a 10-pixel strip
							// starting at 100.
							Rectangle r = menuItem.getBounds();
							int top = r.y + r.height;
							pm.repaint(0, top, pm.getWidth(), pm.getHeight() - top);
						}
					}
				}
			}
		}
	}
}
