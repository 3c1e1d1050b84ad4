/*
 * Item listener tied to one date: when its checkbox becomes selected, that date is passed to the
 * model.
 */
package com;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

class DateSelectListener implements ItemListener {
   final Date date;
   final DateModel model;

   DateSelectListener(DateModel model, Date date) {
      this.model = model;
      this.date = date;
   }

   public void itemStateChanged(ItemEvent event) {
      // The event source must be a CheckBox, otherwise the cast throws ClassCastException.
      CheckBox checkBox = (CheckBox)event.getSource();
      // Deselection events are ignored; only selecting the box picks the date.
      if(checkBox.isSelected()) {
         this.model.selectDate(this.date);
      }

   }
}
