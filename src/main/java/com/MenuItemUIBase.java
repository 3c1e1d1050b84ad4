package com;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * The menu item look that the check and radio item looks build on: it paints the background,
 * then the icon in a square cell at the leading side, then the text. A subclass changes a step
 * through {@link #paintBackground}, {@link #paintIcon} and the two paints.
 */
public class MenuItemUIBase extends BasicMenuItemUI {
	/** A paint for the whole item when it is not armed; null paints the item's own background. */
	protected Paint paint;
	private RefreshOnChange refresher;

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		if (c.getFont() == null) {
			c.setFont(UIManager.getFont("MenuItem.font"));
		}
		refresher = new RefreshOnChange(this);
		c.addPropertyChangeListener(refresher);
	}

	@Override
	public void uninstallUI(JComponent c) {
		c.removePropertyChangeListener(refresher);
		super.uninstallUI(c);
	}

	/** Lays the item out and paints it again. */
	public void refresh() {
		if (menuItem != null) {
			menuItem.revalidate();
			menuItem.repaint();
		}
	}

	public Paint getForegroundPaint() {
		if (!menuItem.isEnabled()) {
			return disabledForeground != null ? disabledForeground : UIManager.getColor("MenuItem.disabledForeground");
		}
		return menuItem.getModel().isArmed() && selectionForeground != null ? selectionForeground : menuItem.getForeground();
	}

	public Paint getBackgroundPaint() {
		if (menuItem.isEnabled() && menuItem.getModel().isArmed() && selectionBackground != null) {
			return selectionBackground;
		}
		return paint != null ? paint : menuItem.isOpaque() ? menuItem.getBackground() : null;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		JMenuItem item = (JMenuItem) c;
		Graphics2D g2 = (Graphics2D) g;
		boolean armed = item.isEnabled() && item.getModel().isArmed();
		boolean ltr = item.getComponentOrientation().isLeftToRight();
		int side = item.getHeight();
		paintBackground(g2, item, 0, 0, item.getWidth(), item.getHeight(), armed, ltr);
		paintIcon(g2, item, ltr ? 0 : item.getWidth() - side, 0, side, side, armed, ltr);
		String text = item.getText();
		if (text != null && !text.isEmpty() && item.getFont() != null) {
			g2.setFont(item.getFont());
			FontMetrics metrics = g2.getFontMetrics();
			int width = metrics.stringWidth(text);
			int x = ltr ? side + defaultTextIconGap : item.getWidth() - side - defaultTextIconGap - width;
			Paint foreground = getForegroundPaint();
			g2.setPaint(foreground != null ? foreground : Color.BLACK);
			g2.drawString(text, x, (item.getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
		}
	}

	/** Fills the item with its background paint. */
	protected void paintBackground(Graphics2D g, JMenuItem menuItem, int x, int y, int w, int h, boolean armed, boolean leftToRight) {
		Paint background = getBackgroundPaint();
		if (background != null) {
			g.setPaint(background);
			g.fillRect(x, y, w, h);
		}
	}

	/** Paints the item's own icon, if it has one, in the middle of the icon cell. */
	protected void paintIcon(Graphics2D g, JMenuItem menuItem, int x, int y, int w, int h, boolean armed, boolean leftToRight) {
		Icon icon = menuItem.getIcon();
		if (icon != null) {
			icon.paintIcon(menuItem, g, x + w / 2 - icon.getIconWidth() / 2, y + h / 2 - icon.getIconHeight() / 2);
		}
	}
}
