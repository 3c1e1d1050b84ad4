/*
 * Waits until a component is showing, then queues ActionTarget.onShowing on the event thread and
 * removes itself, so the callback runs only once.
 */
package com;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.SwingUtilities;

class ShowingComponentListener implements HierarchyListener
{
	final ActionTarget component;

	ShowingComponentListener(ActionTarget component) 
	{
		this.component = component;
	}

	@Override
	public void hierarchyChanged(HierarchyEvent e) 
	{
		if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && component.isShowing()) 
		{
			SwingUtilities.invokeLater(() -> ActionTarget.onShowing(component));

			component.removeHierarchyListener(this);
		}
	}
}
