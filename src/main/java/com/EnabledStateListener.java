/*
 * Keeps the four labels of a tile renderer in step with a file list's enabled state, whatever
 * property changed.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EnabledStateListener implements PropertyChangeListener 
{
	final FileList action;
	final TileCellRenderer toolbar;

	EnabledStateListener(
			TileCellRenderer component, 
			FileList component2) 
	{
		this.toolbar = component;
		this.action = component2;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) 
	{
		// Reads the list's state fresh on each event rather than taking it from the event.
		boolean enabled = action.isEnabled();
		toolbar.iconLabel.setEnabled(enabled);
		toolbar.textLabel.setEnabled(enabled);
		toolbar.sizeLabel.setEnabled(enabled);
		toolbar.subtitleLabel.setEnabled(enabled);
	}
}
