/*
 * Timer callback that advances a fade animation one frame per tick, using the frame rate and
 * duration shared through FadeAnimator2. A fade-in raises the target's progress toward 1 and a
 * fade-out lowers it toward 0, with a repaint after each step. The tick returns right after a step
 * only when ComponentUtils.timestamps() gave null. Otherwise, or once progress is already at its
 * end, a fade-in is finished through FadeAnimator2, a fade-out removes the component from its
 * parent, and the timer stops.
 */
package com;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class FadeActionListener implements ActionListener {

    final FadeAnimator2 target;

    FadeActionListener(FadeAnimator2 target) {
        this.target=target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] strings = ComponentUtils.timestamps();

        float frameRate = FadeAnimator2.getFrameRate();
        float duration = FadeAnimator2.getDuration();
        // Example: 500 ms at 30 fps gives a 33.3 ms period, so 15 frames and a step of about
        // 0.067.
        float totalFrames = duration / (1000.0f / frameRate);
        float deltaPerFrame = 1.0f / totalFrames;
        if (FadeAnimator2.typeOf(target).equals(Transition.fadeIn)) {
            // FADE-IN
            if (FadeAnimator2.progressOf(target) < 1.0f) {
                FadeAnimator2.setProgress(target, Math.min(FadeAnimator2.progressOf(target) + deltaPerFrame, 1f));
                target.repaint();
                if ( strings == null) {
                    return;
                }
            }

            FadeAnimator2.finishFadeIn(target);
            FadeAnimator2.timerOf(target).stop();
            if ( strings == null) {
                return;
            }
        }
        if (FadeAnimator2.typeOf(target).equals(Transition.fadeOut)) {
            // FADE-OUT
            if (FadeAnimator2.progressOf(target) > 0.0f) {
                FadeAnimator2.setProgress(target, Math.max(FadeAnimator2.progressOf(target) - deltaPerFrame, 0f));
                target.repaint();
                if ( strings == null) {
                    return;
                }
            }

            // faded out: detach from the parent
            JComponent parent = (JComponent) target.getParent();
            if (parent != null) {
                Rectangle bounds = target.getBounds();
                parent.remove(target);
                parent.repaint(bounds);
            }
            FadeAnimator2.timerOf(target).stop();
        }
    }
}
