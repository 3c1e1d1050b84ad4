/*
 * A Callback that stores an EventTarget; its onResult receives a TypedValue and returns without
 * acting.
 */
package com;

import unnamed.Callback;
import unnamed.TypedValue;

class EventForwarder implements Callback {

  final EventTarget
    target;

  EventForwarder(EventTarget target) {
    this.target = target;
  }

  @Override public void onResult(TypedValue event) {
  }
}
