package com;

import java.awt.Component;

import javax.swing.JPanel;

class ContentPanel extends JPanel 
{
	final PopupPanel owner__;

	private ContentPanel(PopupPanel owner) 
	{
		this.owner__ = owner;
	}

	/** The form its tab's header makes it by (the second argument is unused). */
	ContentPanel(PopupPanel owner, Object unused)
	{
		this(owner);
	}

	/**
	 * Replaces the content of the owner's holder with the given component.
	 * @param component
	 *        The component to add.
	 */
	public void setContent(Component component) 
	{
		PopupPanel.getHolder(owner__).removeAll();
		PopupPanel.getHolder(owner__).add(component);
		PopupPanel.getHolder(owner__).validate();
		PopupPanel.getHolder(owner__).repaint();
	}
}
