package com;

import javax.swing.SwingUtilities;

/**
 * Model listener that, once the owner's count plus the offset reaches the limit, unregisters
 * itself and resets the owner's range model on the event dispatch thread.
 */
class RangeUpdater implements Task {
  final int offset;
  final int limit;
  final ActionTarget owner;

  RangeUpdater(ActionTarget owner, int offset, int limit) {
    this.owner = owner;
    this.offset = offset;
    this.limit = limit;
  }

  @Override
  public void modelChanged() {
    if (ActionTarget.getState(owner).range.count - 1 + offset >= limit) {
      ActionTarget.getModel(owner).removeListener(this);

      SwingUtilities.invokeLater(() -> {
        ActionTarget.getModel(owner).beginUpdate();
        try {
          ActionTarget.getRangeModel(owner).setRangeProperties(0, owner.view.getExtent(), -ActionTarget.getModel(owner).getOffset(), owner.view.getExtent(), false);
        } finally {
          ActionTarget.getModel(owner).endUpdate();
        }
      });
    }
  } 
}
