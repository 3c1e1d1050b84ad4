/*
 * Relays mouse-move events from a button to the panel's handler component: it converts the point
 * into the handler's coordinates and rebuilds the event with the handler as source. Drag events
 * are dropped.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

class MouseForwarder implements MouseMotionListener
{
final JButton source;
final NodeDetailPanel panel;
MouseForwarder(NodeDetailPanel panel,JButton j)
	{
	this.panel=panel;
	source=j;
	}

@Override
public void mouseMoved(MouseEvent e)
	{
	Point point=SwingUtilities.convertPoint(source,e.getPoint(),panel.handler);
	panel.handler.dispatchEvent(
			new MouseEvent(panel.handler,e.getID(),e.getWhen(),
					e.getModifiers(),point.x,point.y,
					e.getClickCount(), e.isPopupTrigger()));
	}

@Override
public void mouseDragged(MouseEvent e)
	{
	}
}
