/*
 * Animates a scroll bar toward a target value on a background thread, moving a shrinking share of
 * the remaining distance every 25 ms and handing each new value to the event thread through
 * ScrollStep. Each animator records its thread in MouseUtils when it starts, so an older animator
 * still running sees another thread there and exits.
 */
package com;

import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

class ScrollAnimator2 implements Runnable {

    final JScrollBar scrollBar;
    final int target;
    final int step;

    ScrollAnimator2(final JScrollBar bar, final int target, final int step) {
        scrollBar = bar;
        this.target = target;
        this.step = step;
    }

    @Override
    public void run() {
        int[] flags = ArrayUtil2.getFlags();
        {
            MouseUtils.setActiveThread(Thread.currentThread());
        }

        int position = scrollBar.getValue();

        while (position != target) {
            // Only the most recently started animation keeps running.
            if (MouseUtils.getActiveThread() != Thread.currentThread())
            {
                // Sets this thread's interrupt flag before leaving the superseded animation.
                java.lang.Thread.currentThread().interrupt();
                return;
            }

            if (position != target)
            {

                {
                    // step sets direction and scale; the move is a quarter of the remaining gap,
                    // at least 1. With position 0, target 100, step 1: 0 to 25, then 25 + 75 / 4 =
                    // 43, and moves shrink to 1 once the gap is below 8.
                    position += step * Math.max(Math.abs(position-target) / 4, 1);
                }

                // Only the value is computed here; ScrollStep applies it on the Swing event
                // thread, where Swing components must be changed.
                SwingUtilities.invokeLater(new ScrollStep(this, position));
                // Stops at the bar's minimum when step is negative, or at its maximum when step is
                // positive and getFlags() is null, since the target may lie beyond what the bar
                // can reach.
                if (step < 0 && position == scrollBar.getMinimum())
                    return;
                if (step > 0 && position == scrollBar.getMaximum() && flags == null)
                    return;
            }
            // Paces the animation at roughly one step per 25 ms.
            ThreadUtils.sleepQuietly(25L);
            if (flags != null)
                return;
        }
    }
}
