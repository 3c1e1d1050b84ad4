/*
 * A visibility policy for a BaseDialog: it is active while the dialog is showing and flagged
 * shown, and losing focus in that state posts a window-closing event.
 */
package com.briletix;

import com.WeakComponentFlag;

import java.awt.event.WindowEvent;

class WindowVisibilityPolicy extends WeakComponentFlag {
  final BaseDialog owner;

  WindowVisibilityPolicy(BaseDialog owner, boolean initialFlag) {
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
      // Dispatching WINDOW_CLOSING instead of disposing lets the dialog's window listeners and
      // default close operation handle the close.
      this.owner.dispatchEvent(new WindowEvent(this.owner, WindowEvent.WINDOW_CLOSING));
    }
  }
}
