package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes action events on together with their source.
 *
 */
public abstract class ComponentActionListener implements ActionListener
{
	@Override
	public void actionPerformed(ActionEvent e)
	{
		Ticker timer = (Ticker) e.getSource();
		handle(e, timer);
	}

	public abstract void handle(ActionEvent e, Ticker timer);
}
