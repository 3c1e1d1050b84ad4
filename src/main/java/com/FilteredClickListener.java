/*
 * Mouse listener that forwards clicks to a handler, either all of them or only those from one
 * MouseSource.
 */
package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FilteredClickListener extends MouseAdapter
{
	final MouseSource filter;

	final MouseHandler2 handler;

	FilteredClickListener(MouseSource filter, MouseHandler2 handler)
	{
		this.filter = filter;
		this.handler = handler;
	}

	public void mouseClicked(MouseEvent e)
	{
		// A null filter passes every click; otherwise MouseSource.fromEvent must return the very
		// same instance, compared by reference.
		if (filter == null || filter == MouseSource.fromEvent(e)) {
			handler.handleMouse(e);
		}
	}
}
