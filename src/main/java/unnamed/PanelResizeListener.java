package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class PanelResizeListener implements ComponentListener {
	@Override
	public void componentHidden(ComponentEvent ce) {
	}

	@Override
	public void componentMoved(ComponentEvent ce) {
	}

	@Override
	public void componentResized(ComponentEvent ce) {
		this.panel.updateLayout();
	}

	@Override
	public void componentShown(ComponentEvent ce) {
	}

	final Controller panel;

	PanelResizeListener(Controller panel) {
		this.panel = panel;
	}
}
