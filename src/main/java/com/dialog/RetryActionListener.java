/*
 * Closes its OptionDialog when clicked with result 1, which sets it apart from results 0 and 2;
 * the cancel button uses it.
 */
package com.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RetryActionListener implements ActionListener {
  RetryActionListener(OptionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    OptionDialog.requestClose(dialog, 1);
  }

  final OptionDialog dialog;
}
