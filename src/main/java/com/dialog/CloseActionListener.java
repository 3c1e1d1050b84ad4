/*
 * Closes its OptionDialog when clicked, storing result 0 and disposing it; the OK button uses it.
 */
package com.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
  CloseActionListener(OptionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    OptionDialog.requestClose(dialog, 0);
  }

  final OptionDialog dialog;
}
