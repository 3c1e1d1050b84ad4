/*
 * Configurer that applies tool tip text from an XML value node to Swing components and leaves
 * other components untouched.
 */
package com;

import java.awt.Component;

import javax.swing.JComponent;

import guard.GuardException;

public class ToolTipDecorator implements ComponentConfigurer {
	public ToolTipDecorator() {
	}
	
	// Sets the tool tip from the node's swing-anchored entries.
	@Override
	public void configure(final Component component, final XmlValueNode node) {
		final GuardException[] guards = Messages.flags();
		if (component instanceof JComponent) {
			final JComponent control = (JComponent) component;
			// The tool tip is cleared first, so a null node, a node with no children or a node
			// with no swing-anchored entry leaves the component with no tool tip.
			control.setToolTipText(null);
			
			if (node != null && node.getChildren() != null) {
				if (node.getChildren().size() > 0) {
					for (final ToolTip tt : node.getChildren()) {
						if (tt.getAnchor().equals(Alignment.swing)) {
							if (component instanceof JComponent) {
								control.setToolTipText(tt.getText());
							}
						}
						// When guards are present, only the first child is examined. Otherwise
						// every child is examined and the last swing match wins.
						if (guards != null) break;
					}
				}
			}
		}
	}

}
