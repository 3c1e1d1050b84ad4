package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/** Moves an {@link OverlayPanel}'s overlay over the part of its content that the pointer moves onto. */
class MotionListener extends MouseMotionAdapter {
	final OverlayPanel panel;

	MotionListener(OverlayPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		panel.updateOverlayBounds();
	}
}
