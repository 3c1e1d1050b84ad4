package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Shows an {@link OverlayPanel}'s overlay while the pointer is over the panel, and hides it when it leaves. */
class HoverListener2 extends MouseAdapter {
	final OverlayPanel panel;

	HoverListener2(OverlayPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.updateVisibility();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.updateVisibility();
	}
}
