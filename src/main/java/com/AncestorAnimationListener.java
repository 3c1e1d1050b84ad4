package com;

import javax.swing.Timer;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/** Fades its panel in, a tenth a step ({@link FadeListener2}), each time the panel is put into a window. */
class AncestorAnimationListener implements AncestorListener, FadeCallback {
	/** Milliseconds between two steps of the fade. */
	static final int FRAME = 30;
	final FadePanel owner;
	private final Timer timer = new Timer(FRAME, new FadeListener2(this));

	AncestorAnimationListener(FadePanel owner) {
		this.owner = owner;
	}

	@Override
	public void ancestorAdded(AncestorEvent event) {
		owner.alpha = 0f;
		owner.fadeCallback = this;
		timer.restart();
	}

	@Override
	public void ancestorRemoved(AncestorEvent event) {
		timer.stop();
	}

	@Override
	public void ancestorMoved(AncestorEvent event) {
	}

	/** The fade has ended: the timer stops. */
	@Override
	public void onFadeComplete() {
		timer.stop();
	}
}
