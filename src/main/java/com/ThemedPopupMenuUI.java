package com;

import java.awt.Graphics;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

import com.theme.PopupPainter;
import com.theme.PopupStyle;

/**
 * The skin's popup menu: its painter ({@link PopupPainter}) draws it as a dropdown below its invoker.
 * Once the menu hides, its window is made opaque and square again ({@link PopupVisibilityListener}),
 * and a change of look and feel hides it ({@link PropertyHideListener}).
 */
public class ThemedPopupMenuUI extends BasicPopupMenuUI {
	private final PopupPainter painter = new PopupPainter(PopupStyle.dropdown, SwingConstants.SOUTH);
	private PropertyChangeListener visibility;
	private PropertyChangeListener lookChange;

	public static ComponentUI createUI(JComponent component) {
		return new ThemedPopupMenuUI();
	}

	public ThemePanel getPainter() {
		return painter;
	}

	static JPopupMenu menuOfSecond(ThemedPopupMenuUI ui) {
		return ui.popupMenu;
	}

	static JPopupMenu menuOfThird(ThemedPopupMenuUI ui) {
		return ui.popupMenu;
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		visibility = new PopupVisibilityListener(this);
		popupMenu.addPropertyChangeListener("visible", visibility);
		lookChange = new PropertyHideListener(this);
		UIManager.addPropertyChangeListener(lookChange);
	}

	@Override
	protected void uninstallListeners() {
		popupMenu.removePropertyChangeListener("visible", visibility);
		UIManager.removePropertyChangeListener(lookChange);
		super.uninstallListeners();
	}

	@Override
	public void paint(Graphics g, JComponent component) {
		painter.paint(g, (JPopupMenu) component);
	}
}
