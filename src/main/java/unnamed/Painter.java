package unnamed;

import java.awt.Graphics;

/** Paints itself on a graphics context; a graph paints its plot ({@link OffscreenPainter}), by default all of itself. */
public interface Painter {
	void paint(Graphics g);

	default void paintGraph(Graphics g) {
		paint(g);
	}
}
