package com;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A panel that slides its content ({@link ScaledSizePanel}) in from a side, {@code placement} (1 top,
 * 2 left, 3 bottom, 4 right): across the side the content is as long as {@code sizeComponent}, and its
 * depth is scaled by {@code sizeRatio}; {@link #slideIn()} moves it in from outside a step each tick
 * ({@link ScrollActionListener}), {@code scrollOffset} being the share still outside. Written from
 * those two, for which the build's {@link LayoutConfig} (a toggle) is another thing; nothing of the
 * tree makes it yet.
 */
public class LayoutConfig3 extends JPanel {
	private static final long serialVersionUID = 1L;

	final int placement;
	final Component sizeComponent;
	final ScaledSizePanel content = new ScaledSizePanel(this);
	final Timer scrollTimer = new Timer(25, new ScrollActionListener(this));
	float sizeRatio = 1f;
	float scrollOffset;
	float scrollStep = 0.1f;

	public LayoutConfig3(int placement, Component sizeComponent) {
		super(null);
		this.placement = placement;
		this.sizeComponent = sizeComponent;
		setOpaque(false);
		add(content);
	}

	public ScaledSizePanel getContent() {
		return content;
	}

	public void slideIn() {
		scrollOffset = 1f;
		revalidate();
		scrollTimer.restart();
	}

	/** The content has slid in: it is laid out in its place. */
	void finishScrolling() {
		revalidate();
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		return content.getPreferredSize();
	}

	@Override
	public void doLayout() {
		Dimension size = content.getPreferredSize();
		boolean vertical = placement == 1 || placement == 3;
		int depth = vertical ? size.height : size.width;
		int shift = Math.round(depth * scrollOffset) * (placement == 1 || placement == 2 ? -1 : 1);
		int x = placement == 4 ? getWidth() - size.width : 0;
		int y = placement == 3 ? getHeight() - size.height : 0;
		content.setBounds(vertical ? x : x + shift, vertical ? y + shift : y, size.width, size.height);
	}
}
