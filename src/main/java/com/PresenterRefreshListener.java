/*
 * On any property change, refreshes the presenter, then reapplies its current state through
 * Presenter.applyState with false as the last argument.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/*
 * Обновляет Presenter при изменении свойства
 */
class PresenterRefreshListener implements PropertyChangeListener {

   final Presenter presenter;

   PresenterRefreshListener(Presenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void propertyChange(PropertyChangeEvent e) {
      this.presenter.refresh();
      Presenter.applyState(this.presenter, Presenter.getState(this.presenter), false);
   }
}
