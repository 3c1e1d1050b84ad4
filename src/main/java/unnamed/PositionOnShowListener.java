package unnamed;

import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Once a main window made for a tab dragged out of every window is shown, moves it so that the
 * tab stands where the mouse was released, then stops listening.
 */
class PositionOnShowListener extends ComponentAdapter {
	final ComponentMouseListener owner;
	final MainWindow2 window;
	final ItemPanel4 panel;

	PositionOnShowListener(ComponentMouseListener owner, MainWindow2 window, ItemPanel4 panel) {
		this.owner = owner;
		this.window = window;
		this.panel = panel;
	}

	@Override
	public void componentShown(ComponentEvent e) {
		window.removeComponentListener(this);
		Point release = owner.component.lastPoint;
		Point tab = panel.getLocationOnScreen();
		Point grip = owner.component.startPoint != null ? owner.component.startPoint : new Point();
		Point location = window.getLocation();
		window.setLocation(location.x + release.x - grip.x - tab.x, location.y + release.y - grip.y - tab.y);
	}
}
