package com;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel drawn at its alpha: it fades in each time it is put into a window
 * ({@link AncestorAnimationListener}), and again on its {@link FadeEffect}; its callback is told when
 * a fade has ended.
 */
public class FadePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	float alpha = 1f;
	FadeCallback fadeCallback;

	public FadePanel(LayoutManager layout) {
		super(layout);
		setOpaque(false);
		addAncestorListener(new AncestorAnimationListener(this));
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		AlphaPainter.applyAlpha(g2, alpha);
		super.paint(g2);
		g2.dispose();
	}
}
