/*
 * Timer listener that steps a FadeAnimator3 fade-out one tick at a time. It reads and writes the
 * animator's alpha, timer and fading flag under the animator's lock, so other code holding that
 * lock sees a consistent state.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeTimerListener implements ActionListener
{
    final FadeAnimator3 owner;

    FadeTimerListener(final FadeAnimator3 animator)
    {
        owner = animator;
    }

    @Override
    public void actionPerformed(final ActionEvent e)
    {
        String[] tags = Ticker.getTags();
        synchronized (owner.lock)
        {
            String[] tagsCopy = tags;
            step:
            {
                if (owner.alpha > 0.0f)
                {
                    final FadeAnimator3 owner = FadeTimerListener.this.owner;
                    // Alpha falls by fadeStep and is clamped at zero: 0.3 with a step of 0.1
                    // becomes 0.2, while 0.05 becomes 0.
                    owner.alpha = Math.max(owner.alpha - FadeTimerListener.this.owner.fadeStep, 0.0f);
                    FadeTimerListener.this.owner.setAlpha(FadeTimerListener.this.owner.alpha);
                    tagsCopy = tags;
                    if (tagsCopy == null) {
                        break step;
                    }
                }
                FadeTimerListener.this.owner.finishFade();
                FadeTimerListener.this.owner.timer.stop();
                FadeTimerListener.this.owner.timer = null;
                FadeTimerListener.this.owner.fading = false;
            }
            // onFadeStep runs on every tick, including the one that ends the fade.
            FadeTimerListener.this.owner.onFadeStep();
        }
    }
}
