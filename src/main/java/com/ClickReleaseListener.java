/*
 * Mouse listener that acts on a left-button release inside the toggle area given by MouseUtils: it
 * flips the LayoutConfig's selection and then tells its selection listeners.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ClickReleaseListener extends MouseAdapter
{
	final LayoutConfig owner;

	ClickReleaseListener(final LayoutConfig toggle)
	{
		owner = toggle;
	}

	public void mouseReleased(final MouseEvent event)
	{
		if (isLeftClick(event))
		{
			owner.toggleSelected();
			owner.fireSelectionChanged();
		}
	}

	private boolean isLeftClick(final MouseEvent event)
	{
		// Releases with other buttons, or outside the toggle area, are ignored.
		return SwingUtilities.isLeftMouseButton(event) && MouseUtils
			.getToggleBounds(owner)
			.contains(event.getPoint());
	}
}
