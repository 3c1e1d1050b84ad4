package com;

import javax.swing.Timer;

/** Fades its panel in again, a tenth a step ({@link FadeAnimator}). */
public class FadeEffect {
	/** Milliseconds between two steps of the fade. */
	static final int FRAME = 30;
	final FadePanel target;
	private final Timer timer = new Timer(FRAME, new FadeAnimator(this));

	public FadeEffect(FadePanel target) {
		this.target = target;
	}

	static Timer getTimer(FadeEffect effect) {
		return effect.timer;
	}

	public void start() {
		target.alpha = 0f;
		timer.restart();
	}
}
