/*
 * Swing component that draws a primary image stretched to its bounds and swaps it with a secondary
 * image when a timed sequence completes. start picks an ItemPainter from items at random when
 * there are several, builds a Ticker with this panel as its action listener and notifies listeners
 * through onHide. Each tick reaches actionPerformed, which waits until the current item reports
 * itself visible, then stops the ticker and calls swapImages. That exchanges the two images,
 * clears current, repaints and notifies listeners through onShow. While current is set and both
 * images exist, paintComponent lets the item do the drawing.
 */
package com;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

public class ImageSequencePanel extends JComponent implements ActionListener {
	public ImageSequencePanel() {
		this(null, null);
	}

	public ImageSequencePanel(BufferedImage img) {
		this(img, null);
	}

	public ImageSequencePanel(BufferedImage img, BufferedImage img2) {
		super();
		listeners = new ArrayList<LifecycleListener2>(1);
		image = null;
		secondaryImage = null;
		items = new ArrayList<ItemPainter>();
		ticker = null;
		ready = false;
		flipped = false;
		current = null;

		this.image = img;
		this.secondaryImage = img2;

		MouseUtils.install(this);
		// Non-opaque, so Swing paints what lies beneath; paintComponent draws nothing when image
		// is null.
		setOpaque(false);
	}

	public boolean isPlaying() {
		// All three must hold; ready is only set to true by start, just before the ticker is
		// started.
		return ticker != null && ticker.isRunning() && ready;
	}

	public boolean isFlipped() {
		return flipped;
	}

	public void setFlipped(boolean f) {
		flipped = f;
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage img) {
		this.image = img;
	}

	public BufferedImage getSecondaryImage() {
		return secondaryImage;
	}

	public void setSecondaryImage(BufferedImage img) {
		this.secondaryImage = img;
	}

	public List<ItemPainter> getItems() {
		return items;
	}

	public ItemPainter getFirstItem() {
		return items != null && items.size() > 0 ? items.get(0) : null;
	}

	public void addItem(ItemPainter painter) {
		if (items == null) {
			items = new ArrayList<ItemPainter>();
		}
		items.add(painter);
	}

	/**
	 * Sets items to null rather than empty; addItem recreates the list and start treats null as
	 * having no item.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
			items = null;
		}
	}

	public void removeItem(ItemPainter painter) {
		if (items != null) {
			items.remove(painter);
		}
	}

	public void setItem(ItemPainter item) {
		// A null item leaves items null, not an empty list.
		items = item != null ? CollectionUtils
				.newListFrom(new ItemPainter[] { item }) : null;
	}

	public void setItems(List<ItemPainter> items) {
		// Stores the caller's list itself, so later changes the caller makes to it are seen by
		// start and getFirstItem.
		this.items = items;
	}

	public void setItemArray(ItemPainter... items) {
		this.items = items != null ? CollectionUtils.newListFrom(items) : null;
	}

	/**
	 * Stops the ticker, drops every listener, then flushes both images; afterwards
	 * getPreferredSize reports 0x0 until new images are set.
	 */
	public void reset() {
		if (ticker != null && ticker.isRunning()) {
			ticker.stop();
			ticker = null;
		}
		if (listeners.size() > 0)
			listeners.clear();
		if (image != null) {
			image.flush();
			image = null;
		}
		if (secondaryImage != null) {
			secondaryImage.flush();
			secondaryImage = null;
		}
	}

	/**
	 * Sets the secondary image and starts the sequence unless it is already
	 * playing.
	 */
	public void showImage(BufferedImage image) {
		// While playing, the call is ignored, so the secondary image cannot be replaced
		// mid-sequence.
		if (!isPlaying()) {
			setSecondaryImage(image);
			// show the image
			start();
		}
	}

	public void start() {
		// flipped is changed only through setFlipped; while it is true, start does nothing.
		if (isPlaying() || isFlipped())
			return;

		// No items leaves current null, one item is used directly, and several are chosen among by
		// RandomUtil.nextBelow with the list size.
		if (items == null || items.size() <= 0) {
			current = null;
		} else if (items.size() == 1) {
			current = items.get(0);
		} else if (items.size() > 1) {
			current = items.get(RandomUtil.nextBelow(items.size()));
		}

		// With no current item the Ticker gets 0 instead of a paint id.
		ticker = new Ticker(tag, current != null ? current.getPaintId() : 0,
				this);
		// Listeners are notified before ready is set and before the ticker is started.
		fireStarted();
		ready = true;
		ticker.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// A tick arriving while the current item is not yet visible is ignored and the ticker
		// keeps running; with no current item the first tick triggers the swap.
		if (current != null) {
			if (!current.isVisibleItem(this))
				return;
		}

		// stop the ticker
		ticker.stop();

		// показать вторичный образ
		swapImages();
	}

	/**
	 * Only halts the ticker; images, current and listeners are kept, and no swap or notification
	 * happens.
	 */
	public void stop() {
		if (ticker != null) {
			ticker.stop();
		}
	}

	/**
	 * Two swaps in a row restore the original order; clearing current makes paintComponent fall
	 * back to drawing the image directly.
	 */
	protected void swapImages() {
		BufferedImage xchg = this.image;
		// swap images
		this.image = secondaryImage;
		this.secondaryImage = xchg;
		this.current = null;

		repaint();
		fireUpdated();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Graphics2D g2d = (Graphics2D) g;
		// The item paints only when it is paintable and both images are present; otherwise the
		// primary image is stretched to the component's width and height.
		if (current != null && current.isPaintable() && image != null
				&& secondaryImage != null) {
			current.paintItem(g2d, this);
		} else if (image != null) {
			g2d.drawImage(image, 0, 0, getWidth(), getHeight(), null);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		// Preference goes to the primary image, then the secondary one, then 0x0.
		if (image != null) {
			return new Dimension(image.getWidth(), image.getHeight());
		} else if (secondaryImage != null) {
			return new Dimension(secondaryImage.getWidth(),
					secondaryImage.getHeight());
		} else {
			return new Dimension(0, 0);
		}
	}

	// EVENTS
	public void addListener(LifecycleListener2 lsnr) {
		listeners.add(lsnr);
	}

	public void removeListener(LifecycleListener2 lsnr) {
		listeners.remove(lsnr);
	}

	/**
	 * Calls onHide on each listener in the list returned by CollectionUtils.copyOf; fireUpdated
	 * does the same with onShow.
	 */
	public void fireStarted() {
		Iterator<LifecycleListener2> walk = CollectionUtils.copyOf(listeners)
				.iterator();
		while (walk.hasNext()) {
			walk.next().onHide();
		}
	}

	public void fireUpdated() {
		Iterator<LifecycleListener2> walk = CollectionUtils.copyOf(listeners)
				.iterator();
		while (walk.hasNext()) {
			walk.next().onShow();
		}
	}

	protected List<LifecycleListener2> listeners;

	protected BufferedImage image;
	protected BufferedImage secondaryImage;
	protected List<ItemPainter> items;
	protected Ticker ticker;
	protected boolean ready;
	protected boolean flipped;
	protected ItemPainter current;

	/**
	 * Shared by every panel; setNames replaces it for all instances.
	 */
	private static String[] names;

	public static void setNames(String[] names) {
		ImageSequencePanel.names = names;
	}

	public static String[] getNames() {
		return names;
	}

	static {
		// Runs at class initialization, so names starts as a three-slot array of nulls unless
		// setNames replaces it later.
		if (getNames() == null) {
			setNames(new String[3]);
		}
	}

	/**
	 * Passed as the first Ticker argument in start; computed once when the class is initialized.
	 */
	private static final String tag = decode("", 71);

	// XOR-decodes an obfuscated string constant
	private static String decode(String text, int key) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 38;
				break;
			case 1:
				mask = 58;
				break;
			case 2:
				mask = 70;
				break;
			case 3:
				mask = 107;
				break;
			case 4:
				mask = 20;
				break;
			case 5:
				mask = 9;
				break;
			default:
				mask = 65;
				break;
			}
			// Mask cycles with period 7; with key 71, position 0 is XORed with 71 ^ 38 = 97.
			chars[i] = (char) (chars[i] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
}
