package unnamed;

import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.ImageIcon;

/** The client's icons by name. Their art stands in no file: each is a blank placeholder. */
public class IconCache {
	private final HashMap<String, ImageIcon> icons = new HashMap<>();

	public synchronized ImageIcon getIcon(String name) {
		return icons.computeIfAbsent(name, key -> new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
	}
}
