/*
 * Fades the owner in: each action event adds 0.1 to its alpha and repaints, and when alpha reaches
 * 1 it is pinned there and the owner's fade callback runs.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeListener2 implements ActionListener
{
    final AncestorAnimationListener view;
    
    FadeListener2(final AncestorAnimationListener view) {
        this.view = view;
    }
    
    // Raises the owner's alpha one step per tick until it is fully opaque
    public void actionPerformed(final ActionEvent actionEvent) {
        final int mode = RuntimeFlags.getMode();
        final AncestorAnimationListener view = this.view;
        view.owner.alpha += 0.1f;
        if (this.view.owner.alpha < 1.0f) {
            this.view.owner.repaint();
            if (mode != 0) {
                return;
            }
        }
        // Pins alpha so float drift from repeated 0.1f steps leaves no value above 1.
        this.view.owner.alpha = 1.0f;
        this.view.owner.repaint();
        this.view.owner.fadeCallback.onFadeComplete();
    }
}
