/*
 * On an action event, stores the source check box as the model's selected box, then asks the model
 * to select the date bound at construction.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

class DateActionListener implements ActionListener {
  @Override
  public void actionPerformed(ActionEvent actionevent) {
    owner.selectedBox = (CheckBox)actionevent.getSource();
    owner.selectDate(date);
  }

  final Date date;
  final DateModel owner;

  DateActionListener(DateModel datemodel, Date date1) {
    owner = datemodel;
    date = date1;
  }
}
