/*
 * A title label whose text and width come from the owning RootPaneUi: the text falls back to a
 * default title, and the preferred width is capped at the owner's maxWidth.
 */
package com.briletix;

import com.BaseLabel;

import java.awt.Dimension;

public class TitleLabel extends BaseLabel {
  final RootPaneUi owner;

  public TitleLabel(RootPaneUi owner) {
    super();
    this.owner = owner;
  }

  @Override
  public String getText() {
    // the label's constructor reads the text before the owner is set
    if (owner == null) return super.getText();
    String text = owner.getTitleText();
    // A null or empty title falls back to the owner's defaultTitle.
    return text != null && ! text.equals("") ? text : owner.defaultTitle;
  }

  @Override
  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    size.width = Math.min(size.width, owner.maxWidth);
    return size;
  }

  /**
   * Gives the uncapped width that ResizeAlignListener compares against the actual width.
   */
  public Dimension getDefaultPreferredSize() {
    return super.getPreferredSize();
  }
}
