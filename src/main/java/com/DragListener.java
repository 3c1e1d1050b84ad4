/*
 * Forwards mouse-drag events to a handler: only those whose MouseSource matches the given one, or
 * every drag when no source was given.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragListener extends MouseAdapter
{
	final MouseSource component;
	final MouseHandler2 handler;

	DragListener(final MouseSource context, final MouseHandler2 mouseHandler)
	{
		component = context;
		handler = mouseHandler;
	}


	@Override
	public void mouseDragged(final MouseEvent event)
	{
		if (component == null || component == MouseSource.fromEvent(event))
			handler.handleMouse(event);
	}
}
