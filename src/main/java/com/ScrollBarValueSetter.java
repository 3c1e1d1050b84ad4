/*
 * Runnable for the event thread that applies one scroll value from the animator to its scroll bar.
 */
package com;

class ScrollBarValueSetter implements Runnable {
	private final ScrollAnimator owner;
	private final int value;

	ScrollBarValueSetter(final ScrollAnimator owner, final int value) {
		this.owner = owner;
		this.value = value;
	}


	@Override
	public void run() {
		this.owner.scrollBar.setValue(this.value);
	}
}
