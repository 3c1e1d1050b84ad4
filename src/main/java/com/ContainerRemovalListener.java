/*
 * Starts the callback each time a child is removed from the holder's panel, compared by identity;
 * additions and removals from other containers are ignored.
 */
package com;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class ContainerRemovalListener implements ContainerListener {
  @Override
  public void componentAdded(ContainerEvent e) {}

  @Override
  public void componentRemoved(ContainerEvent e) {
    if (e.getSource() == container.panel) {
      callback.start();
    }
  }

  final Callback4 callback;
  final ContainerHolder container;

  ContainerRemovalListener(ContainerHolder holder, Callback4 callback) {
    this.container = holder;
    this.callback = callback;
  }
}
