package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/** Lays an {@link OverlayPanel} out: its content over its whole area, its overlay over the content's bounds last located. */
class PanelLayout implements LayoutManager {
	private OverlayPanel target;
	private Rectangle contentBounds;

	void setTarget(OverlayPanel target) {
		this.target = target;
	}

	void setContentBounds(Rectangle bounds) {
		contentBounds = bounds;
		target.revalidate();
		target.repaint();
	}

	@Override
	public void layoutContainer(Container parent) {
		if (target.getContent() != null) {
			target.getContent().setBounds(0, 0, parent.getWidth(), parent.getHeight());
		}
		if (target.getOverlay() != null && contentBounds != null) {
			target.getOverlay().setBounds(contentBounds);
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		return target.getContent() == null ? new Dimension() : target.getContent().getPreferredSize();
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return target.getContent() == null ? new Dimension() : target.getContent().getMinimumSize();
	}

	@Override
	public void addLayoutComponent(String name, Component component) {
	}

	@Override
	public void removeLayoutComponent(Component component) {
	}
}
