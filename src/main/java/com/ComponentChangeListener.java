/*
 * Fades the owning animator out when focus moves to no component at all, but only while the
 * animator's active flag is set.
 */
package com;

import java.awt.Component;

class ComponentChangeListener implements FocusChangeListener {
    final FadeAnimator3 owner;

    ComponentChangeListener(FadeAnimator3 animator) {
        this.owner = animator;
    }

    @Override
    public void onFocusChanged(Component oldComponent, Component newComponent) {
        if (this.owner.active && newComponent == null) {
            this.owner.fadeOut();
        }

    }
}
