/*
 * Ties a PopupDialog's shown flag to its focus: the policy is active only while the dialog is on
 * screen and flagged shown, and loss of focus in that state disposes the dialog.
 */
package com.briletix;

import com.WeakComponentFlag;

class FrameVisibilityPolicy extends WeakComponentFlag {
  final PopupDialog owner;

  FrameVisibilityPolicy(PopupDialog owner, boolean initialFlag) {
    super(initialFlag);
    this.owner = owner;
  }

  @Override
  public boolean isActive() {
    return this.owner.isShowing() && this.owner.shown;
  }

  @Override
  public void setFocused(boolean visible) {
    boolean shouldClose = this.owner.shown && this.owner.isShowing() && ! visible;
    if (shouldClose) {
      this.owner.dispose();
    }
  }
}
