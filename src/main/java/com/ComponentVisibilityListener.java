/*
 * Forwards component events to a DialogHost: hiding marks the host as not showing, while a resize
 * or move asks it to recompute its location.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentVisibilityListener extends ComponentAdapter
{
	final DialogHost owner;
	
	ComponentVisibilityListener( DialogHost host )
	{
		super();
		this.owner = host;
	}
	
	@Override
	public void componentHidden( ComponentEvent e )
	{
		owner.setShowing(false);
	}
	
	@Override
	public void componentResized( ComponentEvent e )
	{
		owner.updateLocation();
	}
	
	@Override
	public void componentMoved( ComponentEvent e )
	{
		owner.updateLocation();
	}
}
