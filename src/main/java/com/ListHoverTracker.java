/*
 * Tracks which list cell the mouse is over, storing it in the owner's lastIndex, where -1 means
 * none. Moves and drags update it, and leaving the list clears it. Each change repaints the old
 * and new cells when selection borders are drawn, and passes the change on to the owner's cell tip
 * renderer.
 */
package com;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ListHoverTracker extends MouseAdapter {

	final StyledListUI owner;

	ListHoverTracker(StyledListUI list) {
		super();
		owner = list;
	}

	@Override
	public void mouseMoved(MouseEvent me) {
		updateHover(me);
	}

	@Override
	public void mouseDragged(MouseEvent me) {
		updateHover(me);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		clearHover();
	}

	private void updateHover(MouseEvent me) {
		int[] guard = BaseFileList.flags();
		int selectedIndex = StyledListUI.listOf(owner).locationToIndex(me.getPoint());
		Rectangle r = StyledListUI.listOf(owner).getCellBounds(selectedIndex, selectedIndex);

		// The point must lie inside the found cell's bounds; otherwise, or when the list is
		// disabled, the hover is cleared.
		if (StyledListUI.listOf(owner).isEnabled() && r != null && r.contains(me.getPoint())) {
			// The pointer is still over the same cell, so there is nothing to repaint or notify.
			if (owner.lastIndex == selectedIndex) {
				return;
			}
			changeHover(owner.lastIndex, selectedIndex);
			if (guard == null) {
				return;
			}
		}

		clearHover();
	}

	private void clearHover() {
		if (owner.lastIndex != -1) {
			changeHover(owner.lastIndex, -1);
		}
	}

	private void changeHover(int oldIndex, int newIndex) {
		owner.lastIndex = newIndex;
		if (owner.paintSelection && owner.drawBorder) {
			Rectangle lastR = StyledListUI.listOf(owner).getCellBounds(oldIndex, oldIndex);
			Rectangle currR = StyledListUI.listOf(owner).getCellBounds(newIndex, newIndex);
			// The old and new cells are repainted as one union rectangle, and nothing is repainted
			// when that union is null.
			Rectangle r = Exporters.union(lastR, currR);

			if (r != null) {
				StyledListUI.listOf(owner).repaint(r);
			}
		}
		ComponentRenderer tip = owner.getCellModel();
		if (tip != null) {
			// The second indices are 0 because a list cell has only one index.
			tip.layoutComponent(StyledListUI.listOf(owner), oldIndex, 0, newIndex, 0);
		}
	}

}
