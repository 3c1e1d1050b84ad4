/*
 * A label that stores no icon of its own, because each getIcon call reads the owner's current
 * title icon.
 */
package com.briletix;

import com.BaseLabel;

import javax.swing.Icon;

class OwnerIconProvider extends BaseLabel {
  final RootPaneUi owner;

  OwnerIconProvider(RootPaneUi owner) {
    this.owner = owner;
  }

  @Override
  public Icon getIcon() {
    return owner.getTitleIcon();
  }
}
