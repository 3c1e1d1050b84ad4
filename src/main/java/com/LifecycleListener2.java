/*
 * Listener with callbacks for a show transition and a hide transition.
 */
package com;

import java.util.EventListener;

public interface LifecycleListener2 extends EventListener {
    void onShow();

    void onHide();
}
