package com.taltetia;

import java.util.ArrayList;
import java.util.List;

import com.Startable;

/** Paints the cells of a combo box's list on a {@link CellRendererLabel}; tells its listeners when its look changes. */
public class ComboListCellRenderer extends CellRendererLabel {
	private final List<Startable> listeners = new ArrayList<>();

	public void addListener(Startable listener) {
		listeners.add(listener);
	}

	public void removeListener(Startable listener) {
		listeners.remove(listener);
	}

	@Override
	public void updateUI() {
		super.updateUI();
		if (listeners != null) {
			listeners.forEach(Startable::start);
		}
	}
}
