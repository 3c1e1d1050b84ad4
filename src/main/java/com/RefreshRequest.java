/*
 * Popup listener that clears the owner's toggle selection whenever its popup closes, whether it
 * was hidden or cancelled; opening the popup changes nothing.
 */
package com;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class RefreshRequest implements PopupMenuListener
{
	final ChooserSettings2 owner;

	RefreshRequest(final ChooserSettings2 chooser)
	{
		this.owner = chooser;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e)
	{
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
	{
		owner.toggle.setSelected(false);
	}

	public void popupMenuCanceled(PopupMenuEvent e)
	{
		owner.toggle.setSelected(false);
	}
}
