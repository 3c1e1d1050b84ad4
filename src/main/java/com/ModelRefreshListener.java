/*
 * Property listener that ignores which property changed and calls h on its Refreshable2 model for
 * every change event.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/*
 * Слушатель, обновляющий модель при изменении свойства
 */
class ModelRefreshListener implements PropertyChangeListener {

   final Refreshable2 model;

   ModelRefreshListener(Refreshable2 model) {
      this.model = model;
   }

   @Override
   public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
      this.model.h();
   }
}
