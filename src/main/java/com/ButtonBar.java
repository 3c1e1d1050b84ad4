package com;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** A row of components with the given gap between them. */
public class ButtonBar extends JPanel {
	public ButtonBar(int gap, Component[] components) {
		super(new HorizontalLayout(gap, SwingConstants.HORIZONTAL));
		setOpaque(false);
		for (Component component : components) {
			add(component);
		}
	}
}
