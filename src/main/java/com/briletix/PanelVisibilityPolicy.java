/*
 * A visibility policy for a PanelWindow: being active depends only on its shown flag, and losing
 * focus while it is shown and on screen hides the window rather than disposing it.
 */
package com.briletix;

import com.WeakComponentFlag;

class PanelVisibilityPolicy extends WeakComponentFlag {
  final PanelWindow owner;

  PanelVisibilityPolicy(PanelWindow owner, boolean initialFlag) {
    super(initialFlag);
    this.owner = owner;
  }

  @Override
  public boolean isActive() {
    return this.owner.shown;
  }

  @Override
  public void setFocused(boolean visible) {
    boolean shouldClose = this.owner.shown && this.owner.isShowing() && ! visible;
    if (shouldClose) {
      this.owner.setVisible(false);
    }
  }
}
