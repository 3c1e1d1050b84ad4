package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

/** A component that tells where the part under a point lies (a row, say), and which component to show over it ({@link OverlayPanel}). */
public interface ComponentLocator {
	Rectangle getBoundsAt(Point point);

	Component getComponent();
}
