/*
 * Keeps the title label's horizontal alignment in step with its width each time the watched
 * component is resized.
 */
package com.briletix;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingConstants;

class ResizeAlignListener extends ComponentAdapter {
  final RootPaneUi owner;
  final TitleLabel label;

  ResizeAlignListener(RootPaneUi owner, TitleLabel label) {
    this.owner = owner;
    this.label = label;
  }

  @Override
  public void componentResized(ComponentEvent e) {
    // If the uncapped preferred width exceeds the actual width, for example 300 against 200, the
    // text is leading-aligned so its start stays visible; otherwise it is centered.
    int centerLeft = label.getDefaultPreferredSize().width > label.getWidth() ? SwingConstants.LEADING : SwingConstants.CENTER;
    label.setHorizontalAlignment(centerLeft);
  }
}
