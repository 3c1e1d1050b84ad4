package com;

import javax.swing.Timer;

/** Fades its panel out, a tenth a step ({@link ClearButtonListener}). */
public class FadeAnimator4 {
	final FadePanel selectable;
	private final Timer timer = new Timer(FadeEffect.FRAME, new ClearButtonListener(this));

	public FadeAnimator4(FadePanel selectable) {
		this.selectable = selectable;
	}

	static Timer getTimer(FadeAnimator4 animator) {
		return animator.timer;
	}

	public void start() {
		selectable.alpha = 1f;
		timer.restart();
	}
}
