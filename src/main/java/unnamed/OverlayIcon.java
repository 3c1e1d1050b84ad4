/*
 * Icon that paints the stored image at the requested position but takes its width and height from
 * the base icon, so layout uses the base icon's size whatever the image's size is.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

class OverlayIcon implements Icon {

	private static final long serialVersionUID = 8866087905718438524L;
	final Image image;
	final Icon baseIcon;

	OverlayIcon(Image image, Icon baseIcon) {
		this.image = image;
		this.baseIcon = baseIcon;
	}

	@Override
	public void paintIcon(Component comp, Graphics g, int x, int y) {
		g.drawImage(image, x, y, comp);
	}

	@Override
	public int getIconWidth() {
		return baseIcon.getIconWidth();
	}

	@Override
	public int getIconHeight() {
		return baseIcon.getIconHeight();
	}
}
