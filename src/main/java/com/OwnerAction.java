/*
 * Swing action with the given label that calls perform on its ActionTarget and reports itself
 * enabled only while the target has a selection.
 */
package com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OwnerAction extends AbstractAction
{
	final ActionTarget owner;
	
	OwnerAction( ActionTarget target, String text )
	{
		super( text );
		this.owner = target;
	}
	
	public void actionPerformed( ActionEvent e )
	{
		owner.perform();
	}
	
	public boolean isEnabled()
	{
		return ActionTarget.getSelection( owner ) != null;
	}
}
