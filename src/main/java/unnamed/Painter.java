package unnamed;

import java.awt.Graphics;

/** Paints itself on a graphics context. */
public interface Painter {
	void paint(Graphics g);
}
