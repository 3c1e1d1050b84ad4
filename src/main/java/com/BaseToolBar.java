package com;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JToolBar;

/**
 * A tool bar with a leading and a trailing part: what is added goes to the leading part, what
 * is added as trailing to the end of the bar.
 */
public class BaseToolBar extends JToolBar {

	private final Component glue = Box.createGlue();

	public BaseToolBar(int orientation) {
		super(orientation);
		super.addImpl(glue, null, -1);
	}

	public void setToolBarStyle(ToolBarStyle style) {
		setBorderPainted(style != ToolBarStyle.attached);
	}

	@Override
	protected void addImpl(Component component, Object constraints, int index) {
		super.addImpl(component, constraints, index < 0 ? getComponentIndex(glue) : index);
	}

	@Override
	public Dimension getMaximumSize() {
		Dimension size = getPreferredSize();
		return getOrientation() == HORIZONTAL ? new Dimension(Short.MAX_VALUE, size.height) : new Dimension(size.width, Short.MAX_VALUE);
	}

	public void addTrailing(Component component) {
		super.addImpl(component, null, -1);
	}

	public void addTrailingSeparator() {
		super.addImpl(new JToolBar.Separator(), null, -1);
	}

	public void addField(TextInputField field) {
		add(field);
	}

	public void addTrailingGroup(LayerComponent group) {
		addTrailing(group);
	}
}
