package com.briletix;

import com.LayerComponent;

import javax.swing.JComponent;

/**
 * Only performs the inherited update while the owning root UI
 * is marked as enabled.
 */
class GuardedPanelComponent extends LayerComponent {
  final RootPaneUi owner;

  GuardedPanelComponent(RootPaneUi owner, JComponent... components) {
    super(components);
    this.owner = owner;
  }

  @Override
  public void update() {
    if (owner.enabled) super.update();
  }
}
