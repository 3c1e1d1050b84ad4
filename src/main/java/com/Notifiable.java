/*
 * Listener notified through one callback when something changes.
 */
package com;

import java.util.EventListener;

public interface Notifiable extends EventListener {
    void notifyChanged();
}
