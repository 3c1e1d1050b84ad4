package com;

import java.awt.Component;

/** Keeps a component enabled while another is ({@link PropertyBridge}). */
public class PropertyOwner {
	private final Component source;
	private final Component target;

	public PropertyOwner(Component source, Component target) {
		this.source = source;
		this.target = target;
		source.addPropertyChangeListener("enabled", new PropertyBridge(this));
		applyState(this, stateOf(this));
	}

	static boolean stateOf(PropertyOwner owner) {
		return owner.source.isEnabled();
	}

	static void applyState(PropertyOwner owner, boolean enabled) {
		owner.target.setEnabled(enabled);
	}
}
