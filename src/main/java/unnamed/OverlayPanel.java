/*
 * Stacks an overlay component over a content component inside a PanelLayout. setContent installs
 * both and attaches motion and hover listeners to the content. updateOverlayBounds moves the
 * overlay to the bounds the model reports under the pointer, and updateVisibility shows it only
 * while the pointer is inside this panel. A static flag, switched on when the class loads, decides
 * whether setContent bumps GuardException's count.
 */
package unnamed;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import support.GuardException;

/**
 * 
 * Covers a region of another panel and obscures it with another
 * component
 * 
 *
 */
public class OverlayPanel extends JComponent {

	private static final long serialVersionUID = 7681523884331303633L;

	ComponentLocator model;

	PanelLayout layout = new PanelLayout();

	JComponent content;
	JComponent overlay;
	MouseMotionListener motionListener;

	public OverlayPanel() {

		this.layout.setTarget(this);
		this.setLayout(this.layout);
	}

	public ComponentLocator getModel() {
		return model;
	}

	private static boolean overlayEnabled = false;

	static {
		boolean enabled = true;

		// At load the flag is false, so this test holds and the flag becomes true.
		if (isOverlayDisabled()) {

			setOverlayEnabled(enabled);
		}
	}

	/** Lays the overlay out again and paints it, as its content scrolled or changed. */
	public void refresh() {
		revalidate();
		repaint();
	}

	public void setContent(ComponentLocator model, JComponent content) {

		final boolean fo = isOverlayDisabled();
		if (content != null) {
			// Removing first keeps the same component from being added twice on repeat calls.
			this.remove(content);
		}

		this.overlay = content;
		this.add(content);

		if (this.content != null) {
			this.remove(this.content);
			// The old listener is detached so replaced content no longer drives this panel.
			this.content.removeMouseMotionListener(motionListener);
		}

		this.model = model;
		// The model must itself be a JComponent, or this cast throws ClassCastException.
		this.content = (JComponent) model;
		this.add(this.content);

		this.motionListener = new MotionListener(this);
		this.content.addMouseMotionListener(this.motionListener);

		this.content.addMouseListener(new HoverListener2(this));

		if (fo) {

			GuardException.setCount(1 + GuardException.getCount());
		}
	}

	public void updateOverlayBounds() {

		PointerInfo info = MouseInfo.getPointerInfo();

		Point position = info.getLocation();

		// The pointer's screen location is converted to content coordinates before the model
		// lookup.
		SwingUtilities.convertPointFromScreen(position, content);

		Rectangle bounds = model.getBoundsAt(position);

		layout.setContentBounds(bounds);

		if (!model.getComponent().isVisible()) {
			model.getComponent().setVisible(true);
		}
	}

	void updateVisibility() {

		JComponent c = overlay;
		Point p = this.getMousePosition();

		// getMousePosition is null when the pointer is outside this panel, which hides the
		// overlay.
		c.setVisible(p != null);

		content.repaint();
	}

	public JComponent getContent() {
		return content;
	}

	public JComponent getOverlay() {
		return overlay;
	}

	public static void setOverlayEnabled(boolean enabled) {
		overlayEnabled = enabled;
	}

	public static boolean isOverlayEnabled() {
		return overlayEnabled;
	}

	public static boolean isOverlayDisabled() {

		boolean result = isOverlayEnabled();

		if (result == true) {
			return false;
		} else {
			return true;
		}
	}
}
