/*
 * Pairs setup and teardown for a FadeAnimator2. install adds the AWT mouse listener to the default
 * toolkit only when the animator tracks the mouse; uninstall unregisters this object, removes that
 * toolkit listener under the same test, drops the animator from FocusUtil.animators, removes the
 * resize listener from its owner, and resets the animator when registered is set.
 */
package com;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentAdapter;

class ComponentListenerRemover extends ComponentRemover {
    final FadeAnimator2 component;
    final AWTEventListener awtListener;
    final AnimatedComponent listenerOwner;
    final ComponentAdapter resizeListener;
    final boolean registered;

    ComponentListenerRemover(FadeAnimator2 component, AWTEventListener awtListener, AnimatedComponent listenerOwner, ComponentAdapter resizeListener, boolean registered) {
        this.component = component;
        this.awtListener = awtListener;
        this.listenerOwner = listenerOwner;
        this.resizeListener = resizeListener;
        this.registered = registered;
    }

    @Override
    public void install() {
        // A toolkit-level listener with MOUSE_EVENT_MASK receives mouse events from every
        // component of the application, not just this one.
        if (component.tracksMouse()) Toolkit.getDefaultToolkit().addAWTEventListener(awtListener, AWTEvent.MOUSE_EVENT_MASK);
    }

    @Override
    public void uninstall() {
        component.unregister(this);
        if (component.tracksMouse()) Toolkit.getDefaultToolkit().removeAWTEventListener(awtListener);
        FocusUtil.animators.remove(this.component);
        listenerOwner.removeComponentListener(resizeListener);
        if (registered) component.reset();
    }
}
