package com;

import java.util.ArrayList;
import java.util.List;

/**
 * The open panels of a group and the current one; while the group is active, a panel may close only
 * where another is open too or it is not the current one ({@link ConditionCheck}).
 */
public class ItemSelectionModel3 {
	boolean active = true;
	MainPanel current;
	private final List<MainPanel> panels = new ArrayList<>();

	/** The panel joins the group and becomes the current one; what its closing asks. */
	public ValueProvider<Boolean> add(MainPanel panel) {
		panels.add(panel);
		current = panel;
		return new ConditionCheck(this, panel);
	}

	public void remove(MainPanel panel) {
		panels.remove(panel);
		if (current == panel) {
			current = panels.isEmpty() ? null : panels.get(panels.size() - 1);
		}
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** How many of the group's panels are open. */
	int getCount() {
		return (int) panels.stream().filter(MainPanel::isOpen).count();
	}
}
