package com;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A status bar: components in a row, trailing ones at its end.
 */
public class GradientPanel extends JPanel {

	private final Component glue = Box.createHorizontalGlue();

	public GradientPanel() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		super.addImpl(glue, null, -1);
	}

	@Override
	protected void addImpl(Component component, Object constraints, int index) {
		super.addImpl(component, constraints, index < 0 ? java.util.Arrays.asList(getComponents()).indexOf(glue) : index);
	}

	public void addGap() {
		add(Box.createHorizontalStrut(8));
	}

	public void addTrailing(Component component) {
		super.addImpl(component, null, -1);
	}

	@Override
	public Dimension getMaximumSize() {
		return new Dimension(Short.MAX_VALUE, getPreferredSize().height);
	}
}
