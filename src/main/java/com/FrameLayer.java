package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * The layer of modal popups: while it holds one it shades the whole window and takes every
 * click; a click beside the popups closes them unless closing is blocked ({@link #setFlag}).
 * Each popup is centred, filling the width or the height of the window if it was asked to.
 */
public class FrameLayer extends GlassLayer {

	private final Map<Component, boolean[]> fills = new HashMap<Component, boolean[]>();
	private boolean blockClose;

	public FrameLayer() {
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (!blockClose && getComponentAt(e.getPoint()) == FrameLayer.this) {
					for (Component component : getComponents()) {
						if (component instanceof Popup2) {
							((Popup2) component).dismiss();
						}
					}
				}
			}
		});
	}

	public void setFlag(boolean blockClose) {
		this.blockClose = blockClose;
	}

	public void addOutline(Popup2 popup, boolean fillWidth, boolean fillHeight) {
		fills.put(popup, new boolean[] {fillWidth, fillHeight});
		addOutline(popup);
	}

	@Override
	public void remove(int index) {
		fills.remove(getComponent(index));
		super.remove(index);
	}

	@Override
	public void doLayout() {
		super.doLayout();
		for (Component component : getComponents()) {
			boolean[] fill = fills.get(component);
			Dimension size = component.getPreferredSize();
			int width = fill != null && fill[0] ? getWidth() : Math.min(size.width, getWidth());
			int height = fill != null && fill[1] ? getHeight() : Math.min(size.height, getHeight());
			component.setBounds((getWidth() - width) / 2, (getHeight() - height) / 2, width, height);
		}
	}

	@Override
	public boolean contains(int x, int y) {
		return getComponentCount() > 0 && x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (getComponentCount() > 0) {
			g.setColor(new Color(0, 0, 0, 64));
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}
}
