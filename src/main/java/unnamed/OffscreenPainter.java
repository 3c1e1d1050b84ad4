package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Paints a component's graph ({@link Painter#paintGraph}) on an image of the component's size, then the image where asked. */
class OffscreenPainter {
	final Component component;
	final Painter painter;
	private BufferedImage image;

	OffscreenPainter(Component component, Painter painter) {
		this.component = component;
		this.painter = painter;
	}

	void paintTo(Graphics g) {
		int width = Math.max(1, component.getWidth());
		int height = Math.max(1, component.getHeight());
		if (image == null || image.getWidth() != width || image.getHeight() != height) {
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		}
		Graphics2D graphics = image.createGraphics();
		graphics.setComposite(java.awt.AlphaComposite.Clear);
		graphics.fillRect(0, 0, width, height);
		graphics.setComposite(java.awt.AlphaComposite.SrcOver);
		painter.paintGraph(graphics);
		graphics.dispose();
		g.drawImage(image, 0, 0, null);
	}
}
