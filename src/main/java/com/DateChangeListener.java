/*
 * Sends every date change on to its DateValueBinding through syncNow and ignores the date value it
 * is given.
 */
package com;

import java.util.Date;

class DateChangeListener implements DateListener {
   final DateValueBinding target;

   DateChangeListener(DateValueBinding target) {
      this.target = target;
   }

   @Override
   public void dateChanged(Date date) {
      this.target.syncNow();
   }
}
