package com;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Components side by side; when grouped, the toggle buttons among them select one at a time,
 * buttons added or removed later too.
 */
public class LayerComponent extends JPanel {
	private final ButtonGroup group;

	public LayerComponent(boolean grouped, JComponent... components) {
		super(new FlowLayout(FlowLayout.LEADING, 0, 0));
		setOpaque(false);
		group = grouped ? new ButtonGroup() : null;
		for (JComponent component : components) {
			add(component);
			addChild(component);
		}
		addContainerListener(new ContainerChangeListener(this, grouped));
	}

	public LayerComponent(JComponent... components) {
		this(false, components);
	}

	void addChild(Component component) {
		if (group != null && component instanceof AbstractButton) {
			group.add((AbstractButton) component);
		}
	}

	void removeChild(Component component) {
		if (group != null && component instanceof AbstractButton) {
			group.remove((AbstractButton) component);
		}
	}

	void updateLayout() {
		revalidate();
		repaint();
	}

	/** Lays the row out and paints it again, after its components changed. */
	public void update() {
		updateLayout();
	}
}
