package com;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * Keeps a control enabled while a button is selected and enabled, written from its listeners: the
 * button's state change updates the control ({@link ItemStateForwarder}), and so does a change of its
 * enabled state ({@link RatingItem}). Nothing of the tree makes it yet.
 */
public class StateHolder {
	final AbstractButton component;
	final JComponent binding;

	public StateHolder(AbstractButton component, JComponent binding) {
		this.component = component;
		this.binding = binding;
		component.addItemListener(new ItemStateForwarder(this));
		component.addPropertyChangeListener("enabled", new RatingItem(this));
		update();
	}

	/** The control is enabled while the button is selected and enabled. */
	void update() {
		binding.setEnabled(component.isEnabled() && component.isSelected());
	}
}
