package com;

import java.awt.FlowLayout;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Components side by side; when grouped, the toggle buttons among them select one at a time.
 */
public class LayerComponent extends JPanel {

	public LayerComponent(boolean grouped, JComponent... components) {
		super(new FlowLayout(FlowLayout.LEADING, 0, 0));
		setOpaque(false);
		ButtonGroup group = grouped ? new ButtonGroup() : null;
		for (JComponent component : components) {
			add(component);
			if (group != null && component instanceof AbstractButton) {
				group.add((AbstractButton) component);
			}
		}
	}
}
