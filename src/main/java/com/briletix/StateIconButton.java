package com.briletix;

import com.ActionButton;

import javax.swing.Icon;

/**
 * A button whose icon reflects the current maximized state of the window.
 */
class StateIconButton extends ActionButton {
  final RootPaneUi owner;

  StateIconButton(RootPaneUi owner, Icon icon) {
    super(icon);
    this.owner = owner;
  }

  @Override
  public Icon getIcon() {
    return owner.isMaximized() ? RootPaneUi.restoreIcon : RootPaneUi.maximizeIcon;
  }

  @Override
  public Icon getRolloverIcon() {
    return owner.isMaximized() ? RootPaneUi.restoreRolloverIcon : RootPaneUi.maximizeRolloverIcon;
  }
}
