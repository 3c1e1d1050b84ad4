package com;

import java.awt.event.FocusEvent;

/**
 * Listener for when a component either gains or loses focus.
 */
public interface FocusCallback {

    /**
     * Called on a focus change.
     * @param evt the focus event.
     */
    void onFocusEvent(FocusEvent evt);
}
