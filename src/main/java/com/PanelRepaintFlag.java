/*
 * Focus flag bound to a StyledScrollPaneUI: it counts as active only when the UI reports both a
 * thin border and a visible shadow, and a focus change marks a pending repaint on the UI before
 * repainting the scroll pane that owns the corner.
 */
package com;

class PanelRepaintFlag extends WeakComponentFlag {
    final StyledScrollPaneUI ui;

	PanelRepaintFlag( StyledScrollPaneUI ui1 ) {
		ui = ui1;
	}

	@Override
	public boolean isActive() {
		return StyledScrollPaneUI.isThinBorder( ui ) && StyledScrollPaneUI.isShadowVisible( ui );
	}

	@Override
	public void setFocused( boolean active ) {
		StyledScrollPaneUI.setPendingRepaint( ui, active );
		StyledScrollPaneUI.getScrollPaneForCorner( ui ).repaint();
	}
}
