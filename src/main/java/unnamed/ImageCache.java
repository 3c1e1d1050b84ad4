package unnamed;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

/**
 * An image buffer of one size that the tile cache ({@code TileCache}) shares among its users, each
 * known by a key; it is let go of when the last user leaves.
 */
public class ImageCache {
	int width;
	int height;
	BufferedImage image;
	private final Set<Integer> users = new HashSet<>();

	/** Makes the buffer anew at the cache's size. */
	void rescale() {
		image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
	}

	void select(int key) {
		users.add(key);
	}

	void deselect(int key) {
		users.remove(key);
	}

	int selectionCount() {
		return users.size();
	}

	/** Lets the buffer go. */
	void reset() {
		image = null;
		users.clear();
	}
}
