package com;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A popup that opens from a button: it lies over the button on the window's popup layer, shows a
 * copy of the button where the button is and its content below. Pressing the copy, or the button
 * going out of sight, closes it; it follows the button when the button moves.
 */
public class DialogHost extends Popup2 {

	private final ActionButton invoker;

	public DialogHost(ActionButton invoker) {
		this.invoker = invoker;
		ActionButton copy = new DelegatingSizeView(this, invoker);
		copy.setText(invoker.getText());
		copy.setIcon(invoker.getIcon());
		copy.addActionListener(new ButtonActionListener3(this));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		top.setOpaque(false);
		top.add(copy);
		add(top, BorderLayout.NORTH);
		invoker.addActionListener(e -> setShowing(true));
		invoker.addComponentListener(new ComponentVisibilityListener(this));
		invoker.addAncestorListener(new VisibilityAncestorListener(this));
		invoker.addHierarchyListener(new HierarchyVisibilityListener(this));
		addAncestorListener(new PositionAncestorListener(this));
	}

	/** Opens the popup over its button, or closes it. */
	@Override
	void setShowing(boolean showing) {
		if (!showing) {
			dismiss();
		} else if (getParent() == null) {
			show(invoker);
			updateLocation();
		}
	}

	/** Puts the copy of the button over the button. */
	void updateLocation() {
		if (getParent() != null && invoker.isShowing()) {
			Insets insets = getInsets();
			Point at = SwingUtilities.convertPoint(invoker, 0, 0, getParent());
			Dimension size = getPreferredSize();
			setBounds(at.x - insets.left, at.y - insets.top, size.width, size.height);
		}
	}
}
