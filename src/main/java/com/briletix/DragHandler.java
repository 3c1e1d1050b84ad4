package com.briletix;

import com.BaseDragListener;
import com.MouseUtils;

import java.awt.Point;
import java.awt.event.MouseEvent;

import support.GuardException;

/**
 * Restores a maximized window when it is dragged, shifting the drag anchor,
 * and toggles between maximized and restored states on a primary-button
 * double-click. Inherits general drag/move logic from
 * {@link BaseDragListener}.
 */
class DragHandler extends BaseDragListener {
  final RootPaneUi owner;

  DragHandler(RootPaneUi owner) {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    GuardException[] nre = BaseDialog.currentGuards();
    boolean isToggle = owner.canToggle() && owner.isDecorated() && MouseUtils.isPrimaryButton(e) &&
      e.getClickCount() == 2;
    if (isToggle) {
      if (owner.isMaximized()) {
        owner.restore();
        if (nre != null) return;
      }
      owner.maximize();
    }
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    if (dragging && owner.isMaximized()) {
      anchor = new Point(anchor.x + owner.dragOffset, anchor.y + owner.dragOffset);
      owner.restore();
    }
    super.mouseDragged(e);
  }
}
