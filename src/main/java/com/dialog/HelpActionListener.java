/*
 * Closes its OptionDialog when clicked with result 2; used by the help button in modes 1 and 2.
 */
package com.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpActionListener implements ActionListener {
  HelpActionListener(OptionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    OptionDialog.requestClose(dialog, 2);
  }

  final OptionDialog dialog;
}
