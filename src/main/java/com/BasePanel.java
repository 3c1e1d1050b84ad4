package com;

import java.awt.Graphics;

/**
 * A decorated panel ({@link BasePanel2}) whose decorator paints over its content ({@link PanelDecorator}),
 * with the inset of its edge under the name its callers give it ({@link RootPanel}).
 */
public class BasePanel extends BasePanel2 {
	private static final long serialVersionUID = 1L;
	private PanelDecorator decorator;

	public BasePanel() {
	}

	public BasePanel(boolean decorated) {
		super(decorated);
	}

	/** Plain space of this width inside the panel's border ({@link #setEdgeWidth}). */
	public void setBorderInset(int inset) {
		setEdgeWidth(inset);
	}

	public void setDecorator(PanelDecorator decorator) {
		this.decorator = decorator;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (decorator != null) {
			decorator.paint(g, this);
		}
	}
}
