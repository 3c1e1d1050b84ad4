package com.support;

import java.awt.Component;

import javax.swing.JTree;

/** A tree cell renderer that gives back its own label, for subclasses to change after it. */
public class TreeRenderer extends TreeRendererComponent {
	@Override
	public TreeRendererComponent getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		Component component = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		return (TreeRendererComponent) component;
	}
}
