package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * The mouse listener of a {@code PointerOverlay} that lies over a window: the button under it (the
 * one that shows and hides the overlay) still takes the pointer's events, and a release anywhere else
 * marks its point on the overlay. It stands in no file; it is written from the overlay, which makes it.
 */
class PointerMouseHandler extends MouseInputAdapter {
	private final AbstractButton button;
	private final JMenuBar menuBar;
	private final PointerOverlay overlay;
	private final Container content;

	PointerMouseHandler(AbstractButton button, JMenuBar menuBar, PointerOverlay overlay, Container content) {
		this.button = button;
		this.menuBar = menuBar;
		this.overlay = overlay;
		this.content = content;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		pass(e, false);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		pass(e, false);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		pass(e, false);
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		pass(e, false);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		pass(e, false);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pass(e, false);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		pass(e, true);
	}

	/** Hands the event to the button if it is under the pointer, else marks a release's point; over the menu bar, neither. */
	private void pass(MouseEvent e, boolean mark) {
		Point point = SwingUtilities.convertPoint(overlay, e.getPoint(), content);
		if (point.y < 0 && menuBar != null) {
			return;
		}
		Component under = SwingUtilities.getDeepestComponentAt(content, point.x, point.y);
		if (under == button) {
			button.dispatchEvent(SwingUtilities.convertMouseEvent(overlay, e, button));
		} else if (mark) {
			overlay.setPoint(e.getPoint());
			overlay.repaint();
		}
	}
}
