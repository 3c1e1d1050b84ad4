package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A bar that unfolds its content downwards, a step each tick ({@link ToolbarActionListener}): it is
 * shown at {@code progress} of its height, from 0 to 1. Written from that listener, for which the
 * build's {@link LayoutConfig} (a toggle) is another thing; nothing of the tree makes it yet.
 */
public class LayoutConfig2 extends JPanel {
	private static final long serialVersionUID = 1L;
	/** Guard: the listener takes its normal path (one step a tick) while it is unset. */
	private static String[] strings;

	final Timer timer = new Timer(25, new ToolbarActionListener(this));
	float progress = 1f;
	float stepSize = 0.1f;

	public LayoutConfig2(Component content) {
		super(new BorderLayout());
		setOpaque(false);
		add(content);
	}

	static String[] loadStrings() {
		return strings;
	}

	/** Folds the bar up and unfolds it again. */
	public void unfold() {
		progress = 0f;
		revalidate();
		timer.restart();
	}

	/** The bar has unfolded: it takes its whole height. */
	void completeProgress() {
		revalidate();
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.height = Math.round(size.height * progress);
		return size;
	}
}
