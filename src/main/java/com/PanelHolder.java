package com;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;

/**
 * A panel holding a slider, written from its listeners: a change of the slider repaints the panel
 * ({@link RepaintOnChangeListener}), the mouse wheel over it moves the slider ({@link ScrollWheelListener}),
 * and it fades in and out in five steps ({@link FadeListener}), telling its controller when a fade ends.
 * Nothing of the tree makes it yet.
 */
public class PanelHolder extends JPanel implements FadeCallback {
	private static final long serialVersionUID = 1L;
	/** The fade's last step. */
	static final int LEVELS = 5;
	/** Guard array: {@link FadeListener} takes its normal path (one step a tick) while it is set. */
	private static int[] flags = new int[0];

	final JSlider slider;
	final Timer timer = new Timer(AncestorAnimationListener.FRAME, new FadeListener(this));
	boolean fadingIn;
	int fadeLevel = LEVELS;
	FadeCallback controller = this;

	public PanelHolder(JSlider slider) {
		super(new BorderLayout());
		this.slider = slider;
		setOpaque(false);
		add(slider);
		slider.addChangeListener(new RepaintOnChangeListener(this));
		addMouseWheelListener(new ScrollWheelListener(this));
	}

	static int[] flags() {
		return flags;
	}

	static JPanel getPanel(PanelHolder holder) {
		return holder;
	}

	static JPanel getFadeInPanel(PanelHolder holder) {
		return holder;
	}

	static JPanel getFadeOutPanel(PanelHolder holder) {
		return holder;
	}

	static JSlider sliderOf(PanelHolder holder) {
		return holder.slider;
	}

	static JSlider lowerBoundOf(PanelHolder holder) {
		return holder.slider;
	}

	static JSlider upperBoundOf(PanelHolder holder) {
		return holder.slider;
	}

	static JSlider barOf(PanelHolder holder) {
		return holder.slider;
	}

	/** Fades the panel in ({@code true}) or out. */
	public void fade(boolean in) {
		fadingIn = in;
		timer.restart();
	}

	/** The fade has ended: the timer stops. */
	@Override
	public void onFadeComplete() {
		timer.stop();
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		AlphaPainter.applyAlpha(g2, fadeLevel / (float) LEVELS);
		super.paint(g2);
		g2.dispose();
	}
}
