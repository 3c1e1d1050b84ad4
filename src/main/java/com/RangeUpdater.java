package com;

import javax.swing.SwingUtilities;

/**
 * Model listener that, once the owner's count plus the offset reaches the limit, unregisters
 * itself and resets the owner's range model on the event dispatch thread.
 */
class RangeUpdater implements Task2 {
  final int offset;
  final int limit;
  final ActionTarget5 owner;

  RangeUpdater(ActionTarget5 owner, int offset, int limit) {
    this.owner = owner;
    this.offset = offset;
    this.limit = limit;
  }

  @Override
  public void modelChanged() {
    if (ActionTarget5.getState(owner).range.count - 1 + offset >= limit) {
      ActionTarget5.getModel(owner).removeListener(this);

      SwingUtilities.invokeLater(() -> {
        ActionTarget5.getModel(owner).beginUpdate();
        try {
          ActionTarget5.getRangeModel(owner).setRangeProperties(0, owner.view.getExtent(), -ActionTarget5.getModel(owner).getOffset(), owner.view.getExtent(), false);
        } finally {
          ActionTarget5.getModel(owner).endUpdate();
        }
      });
    }
  } 
}
