package com;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

/**
 * A toggle: a left click on it switches it on or off, and its item listeners hear that it changed.
 * It stands in no file; it is written from its click listener ({@code ClickReleaseListener}), the
 * settings binding of toggles ({@code ToggleSelectedBinding}, with its listener) and the item
 * listeners, which name it. It is also the holder of an obfuscator guard array; the array starts
 * unset, under which the resize handler stops at the first edge that the pointer is on.
 */
public class LayoutConfig extends JComponent {
	private static final long serialVersionUID = 1L;

	private static String[] guard;

	private final List<ItemListenerAdapter> listeners = new CopyOnWriteArrayList<>();
	private boolean selected;

	public LayoutConfig() {
		addMouseListener(new ClickReleaseListener(this));
	}

	public static String[] getGuard() {
		return guard;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		if (this.selected != selected) {
			toggleSelected();
			fireSelectionChanged();
		}
	}

	void toggleSelected() {
		selected = !selected;
		repaint();
	}

	void fireSelectionChanged() {
		for (ItemListenerAdapter listener : listeners) {
			listener.onChanged(this);
		}
	}

	public void addItemListenerAdapter(ItemListenerAdapter listener) {
		listeners.add(listener);
	}

	public void removeItemListenerAdapter(ItemListenerAdapter listener) {
		listeners.remove(listener);
	}
}
