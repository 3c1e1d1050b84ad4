/*
 * Passes its stored Runnable to ArrayUtil2.execute on every action event, ignoring the event
 * itself.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunnableActionListener implements ActionListener {
  @Override
  public void actionPerformed(ActionEvent actionevent) {
    ArrayUtil2.execute(task);
  }

  final Runnable task;

  RunnableActionListener(Runnable runnable) {
    task = runnable;
  }
}
