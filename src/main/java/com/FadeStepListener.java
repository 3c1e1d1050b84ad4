/*
 * Advances a fade by one step on each timer tick, under the animator's lock, and stops the timer
 * and finishes the fade when the step ends the run.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that runs during each fade step.
 * Runs {@link FadeAnimator3#finishFade()} when fade is completed.
 */
class FadeStepListener implements ActionListener {
    final FadeAnimator3 own;

    FadeStepListener(FadeAnimator3 own0) {
        own = own0;
    }

    /** {@inheritDoc} */
    @Override
    public void actionPerformed(ActionEvent evt) {
        final String[] styleNames = AnimationTimer.names();
        synchronized (own.lock) {
            // Progress grows by step and is capped at 1.0, so 0.9 with a step of 0.25 becomes 1.0;
            // when names() returns null, each tick only advances, and the tick after progress
            // reaches 1.0 stops the timer.
            step: {
                if (own.progress < 1.0f) {
                    own.progress = Math.min(own.progress + own.step, 1.0f);
                    own.setProgress(own.progress);
                    if (styleNames == null) {
                        break step;
                    }
                }

                own.timer.stop();
                own.timer = null;
                own.running = false;
                own.finishFade();
            }

            // afterStep runs after every tick, including the one that finishes the fade.
            own.afterStep();
        }
    }
}
