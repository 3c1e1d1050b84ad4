/*
 * Animates a scroll bar toward a target value on its own thread. Each step covers a quarter of the
 * remaining distance, and each new value is handed to the event thread through
 * ScrollBarValueSetter. Binding the current thread first lets a newer animation take over and stop
 * this one.
 */
package com;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

class ScrollAnimator implements Runnable {
	final JScrollBar scrollBar;
	private final int target;
	private final int step;

	ScrollAnimator(final JScrollBar bar, final int target, final int step) {
		this.scrollBar = bar;
		this.target = target;
		this.step = step;
	}


	@Override
	public void run() {
		MouseUtils.bindThread(Thread.currentThread());
		final int[] probe = ArrayUtil2.probe();
		int current = this.scrollBar.getValue();
		while (current != this.target) {
			// If another animation has bound its thread since, this one interrupts itself and
			// quits.
			if (MouseUtils.owningThread() != Thread.currentThread()) {
				Thread.currentThread().interrupt();
				break;
			}
			if (current != this.target) {
				// Moves by step times a quarter of the remaining distance, at least 1; for
				// example, 0 toward 100 with step 1 goes to 25, then 43.
				current += this.step * Math.max(Math.abs(current - this.target) / 4, 1);
				SwingUtilities.invokeLater(new ScrollBarValueSetter(this, current));
				if (this.step < 0 && current == this.scrollBar.getMinimum()) {
					break;
				}
				if (this.step > 0 && current == this.scrollBar.getMaximum() && probe == null) {
					break;
				}
			}
			ThreadUtils.sleepQuietly(25L);
			if (probe != null) {
				break;
			}
		}
	}
}
