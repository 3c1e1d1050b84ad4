/*
 * Passes the session controller's state on to the searchable panel when an action fires, but only
 * if that state's size is above zero.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NonEmptyActionListener implements ActionListener
{
	final SessionController source;
	final SearchablePanel target;

	NonEmptyActionListener(SearchablePanel target, SessionController source)
	{
		this.target = target;
		this.source = source;
	}

	public void actionPerformed(ActionEvent event)
	{
		if (source.getState().getSize() > 0L)
		{
			target.passThrough(source.getState());
		}
	}
}
