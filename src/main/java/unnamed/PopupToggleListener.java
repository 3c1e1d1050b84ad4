/*
 * Mouse listener for an AutoCompletePanel button. It refreshes the app context on every release.
 * On a left-button release it either rebuilds the popup and shows it above the button or hides it.
 * Press, click, enter and exit events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class PopupToggleListener implements MouseListener
{
	final PopupVisibilityTracker popupState;
	final ViewMenu popup;
	final AutoCompletePanel host;
	PopupToggleListener(AutoCompletePanel host, PopupVisibilityTracker tracker, ViewMenu popup)
	{
		this.host = host;
		this.popupState = tracker;
		this.popup = popup;
	}
	public void mouseClicked(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent event)
	{
		int[] markers = AutoCompletePanel.getMarkers();
		AppContext.getInstance().refresh();
		if (event.getButton() == MouseEvent.BUTTON1)
		{
			if (!popupState.isPopupVisible())
			{
				if (event.getButton() != MouseEvent.BUTTON1)
				{
					return;
				}
				popup.rebuild();

				// The offsets put the popup's right edge 2 px left of the button's right edge and
				// its bottom 1 px above the button. For a popup 120 wide and a button 30 wide, x =
				// -120 + 30 - 2 = -92.
				popup.show(host.button, 0 - popup.getPreferredSize().width + host.button.getWidth() - 2, 0 - (popup.getPreferredSize().height + 1));
				if (markers == null)
				{

					return;
				}
			}
			{
				popup.setVisible(false);
				return;
			}
		}
	}
}
