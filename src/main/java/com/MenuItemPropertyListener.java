package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonModel;
import javax.swing.JMenuItem;

/** Moves a menu item's repaint listener ({@link MenuItemChangeListener}) to the item's new model when its model changes. */
class MenuItemPropertyListener implements PropertyChangeListener {
	final MenuItemChangeListener listener;
	final JMenuItem item;

	MenuItemPropertyListener(MenuItemChangeListener listener, JMenuItem item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getOldValue() instanceof ButtonModel) {
			((ButtonModel) event.getOldValue()).removeChangeListener(listener);
		}
		if (event.getNewValue() instanceof ButtonModel) {
			((ButtonModel) event.getNewValue()).addChangeListener(listener);
		}
	}
}
