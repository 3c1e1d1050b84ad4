/*
 * Window listener that passes only window-closing events on to a WindowEventHandler's
 * handleWindowEvent.
 */
package com;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter
{
	final WindowEventHandler owner;

	WindowCloseAdapter(final WindowEventHandler handler)
	{
		owner = handler;
	}


	public void windowClosing(final WindowEvent event)
	{
		owner.handleWindowEvent(event);
	}
}
