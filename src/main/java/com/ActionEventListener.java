/*
 * Listener contract with one callback, notifyChanged, for change notification, tagged with the
 * standard EventListener marker.
 */
package com;

import java.util.EventListener;

public interface ActionEventListener extends EventListener {

   void notifyChanged();
}
