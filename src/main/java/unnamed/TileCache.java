/*
 * Keeps one shared ImageCache per width and height in a static map keyed by the hash of "w_h";
 * create stores entries, get and contains look them up, and release drops an entry once its
 * selection count falls to zero.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;

public class TileCache {

	static HashMap<Integer, ImageCache> cache = new HashMap<Integer, ImageCache>();

	public void clear() {
		cache.clear();
	}

	public static synchronized boolean contains(int x, int y) {

		int h = (x + "_" + y).hashCode();

		boolean contains = cache.containsKey(h);

		return contains;
	}

	public static synchronized ImageCache get(int w, int h) {

		int key = (w + "_" + h).hashCode();
		ImageCache image = cache.get(key);
		return image;
	}

	public static void reset() {
	}

	public static synchronized ImageCache create(BufferedImage source, BufferedImage dest, RenderingHints hints, int w0, int h0) {

		// For 64 and 32 this hashes "64_32", the same key get uses; creating that size again
		// replaces the earlier entry.
		int key = (w0 + "_" + h0).hashCode();

		ImageCache image = new ImageCache();
		image.width = w0;
		image.height = h0;
		image.rescale();

		cache.put(key, image);

		return image;
	}

	public static synchronized void setProgress(ImageCache image, int key) {
		image.select(key);
	}

	public static synchronized void release(ImageCache image, int key) {

		image.deselect(key);

		if (image.selectionCount() == 0) {
			// Rebuilt from the width and height that create set, so it matches the key the image
			// was stored under.
			int k = (image.width + "_" + image.height).hashCode();
			cache.remove(k);
			image.reset();
		}
	}

	private static void reserve(int w, int h) {
	}
}
