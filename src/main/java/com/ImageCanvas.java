package com;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The nine-patch editor's canvas: the image at an integer zoom, its stretched intervals drawn
 * above and left of it, its content area below and right of it, all editable by mouse
 * ({@link SelectionMouseHandler}).
 */
public class ImageCanvas extends JComponent {

	static final int RULER = 20;
	private static final Color STRETCH = new Color(0, 0, 0);
	private static final Color AREA = new Color(255, 0, 0, 40);

	private final JScrollPane scrollPane;
	private final List<ChangeListener> changeHandlers = new ArrayList<>();
	private NinePatchImage patch;
	static final int DEFAULT_ZOOM = 4;

	private int zoom = DEFAULT_ZOOM;
	private boolean showGrid;
	private boolean showRulers;
	private boolean hoverGuides;
	private boolean fillContent;
	private boolean fillStretches;
	private boolean followPointer;
	private boolean dragging;
	private boolean modified;
	private final boolean expandedRange = false;
	private final boolean columnMode = true;
	private Notifiable zoomListener;

	public ImageCanvas() {
		SelectionMouseHandler handler = new SelectionMouseHandler(this, null);
		addMouseListener(handler);
		addMouseMotionListener(handler);
		addMouseWheelListener(handler);
		setFocusable(true);
		scrollPane = new JScrollPane(this);
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public void setShowGrid(boolean show) {
		showGrid = show;
		repaint();
	}

	public void setShowRulers(boolean show) {
		showRulers = show;
		revalidate();
		repaint();
	}

	public void setShowBrightness(boolean show) {
		hoverGuides = show;
		repaint();
	}

	public void setShowFlip(boolean show) {
		fillContent = show;
		repaint();
	}

	public void setShowContrast(boolean show) {
		fillStretches = show;
		repaint();
	}

	public void setShowGrayscale(boolean show) {
		followPointer = show;
		repaint();
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		int value = Math.max(1, Math.min(32, zoom));
		if (value != this.zoom) {
			this.zoom = value;
			revalidate();
			repaint();
			if (zoomListener != null) {
				zoomListener.notifyChanged();
			}
		}
	}

	public void setZoomListener(Notifiable listener) {
		zoomListener = listener;
	}

	/** Shows an image: a nine-patch file is read with its data, any other image gets empty data. */
	public void setImage(BufferedImage image) {
		NinePatchImage read = image == null ? null : NinePatchImage.fromPatchFile(image);
		patch = read != null || image == null ? read : new NinePatchImage(image);
		modified = false;
		revalidate();
		repaint();
		fireChanged();
	}

	public BufferedImage getImage() {
		return patch == null ? null : patch.getImage();
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public NinePatchImage getState() {
		return patch;
	}

	public NinePatchImage getValue() {
		return patch;
	}

	public void setValue(NinePatchImage value) {
		patch = value;
		modified = true;
		revalidate();
		repaint();
		fireChanged();
	}

	public boolean isReadOnly() {
		return !isEnabled();
	}

	public boolean isLocked() {
		return dragging;
	}

	public boolean isEmpty() {
		return patch == null;
	}

	/** The patch data, as it is saved beside the image. */
	public NinePatchInfo getContent() {
		return patch.getInfo();
	}

	public void addChangeHandler(ChangeListener listener) {
		changeHandlers.add(listener);
	}

	/** Lays out and paints the canvas again and tells the listeners. */
	public void refresh() {
		revalidate();
		repaint();
		fireChanged();
	}

	/** Back to the first zoom, scrolled to the top left. */
	public void resetView() {
		setZoom(1);
		scrollRectToVisible(new java.awt.Rectangle(0, 0, 1, 1));
	}

	private void fireChanged() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : new ArrayList<>(changeHandlers)) {
			listener.stateChanged(event);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		if (patch == null) {
			return new Dimension(200, 200);
		}
		int pad = (showRulers ? RULER : 0) + 4 * zoom;
		return new Dimension(patch.getImage().getWidth() * zoom + 2 * pad, patch.getImage().getHeight() * zoom + 2 * pad);
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics.create();
		g.setColor(getBackground() != null ? getBackground() : Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (patch != null) {
			BufferedImage image = patch.getImage();
			int w = image.getWidth() * zoom;
			int h = image.getHeight() * zoom;
			int left = (getWidth() + (showRulers ? RULER : 0)) / 2 - w / 2;
			int top = (getHeight() + (showRulers ? RULER : 0)) / 2 - h / 2;
			g.drawImage(image, left, top, w, h, null);
			Insets insets = patch.getInsets();
			int cl = clampLeft(this, left, insets);
			int cr = clampRight(this, left, w, insets);
			int ct = clampTop(this, top, insets);
			int cb = clampBottom(this, top, h, insets);
			if (fillContent) {
				g.setColor(AREA);
				g.fillRect(cl, ct, cr - cl, cb - ct);
			}
			g.setColor(STRETCH);
			g.fillRect(cl, top + h, cr - cl, zoom);
			g.fillRect(left + w, ct, zoom, cb - ct);
			for (NinePatchInterval column : patch.getColumnRanges()) {
				if (!column.isEnabled()) {
					int x = left + column.getStart() * zoom;
					int cw = (column.getLength() + 1) * zoom;
					g.setColor(STRETCH);
					g.fillRect(x, top - zoom, cw, zoom);
					if (fillStretches) {
						g.setColor(AREA);
						g.fillRect(x, top, cw, h);
					}
				}
			}
			for (NinePatchInterval row : patch.getRowRanges()) {
				if (!row.isEnabled()) {
					int y = top + row.getStart() * zoom;
					int rh = (row.getLength() + 1) * zoom;
					g.setColor(STRETCH);
					g.fillRect(left - zoom, y, zoom, rh);
					if (fillStretches) {
						g.setColor(AREA);
						g.fillRect(left, y, w, rh);
					}
				}
			}
			if (showGrid && zoom >= 4) {
				g.setColor(new Color(128, 128, 128, 80));
				for (int x = 0; x <= image.getWidth(); x++) {
					g.drawLine(left + x * zoom, top, left + x * zoom, top + h);
				}
				for (int y = 0; y <= image.getHeight(); y++) {
					g.drawLine(left, top + y * zoom, left + w, top + y * zoom);
				}
			}
			java.awt.Point pointer = getMousePosition();
			if (pointer != null && (hoverGuides || followPointer)) {
				g.setColor(Color.BLUE);
				g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] {2f, 2f}, 0f));
				g.drawLine(pointer.x, 0, pointer.x, getHeight());
				g.drawLine(0, pointer.y, getWidth(), pointer.y);
			}
			if (showRulers) {
				paintRulers(g, left, top);
			}
		}
		g.dispose();
	}

	private void paintRulers(Graphics2D g, int left, int top) {
		g.setStroke(new BasicStroke(1f));
		g.setColor(new Color(240, 240, 240));
		g.fillRect(0, 0, getWidth(), RULER);
		g.fillRect(0, 0, RULER, getHeight());
		g.setColor(Color.GRAY);
		int step = zoom >= 8 ? 1 : zoom >= 2 ? 5 : 10;
		for (int i = 0; i * zoom < Math.max(getWidth(), getHeight()); i += step) {
			int size = i % (step * 2) == 0 ? RULER / 2 : RULER / 4;
			g.drawLine(left + i * zoom, RULER - size, left + i * zoom, RULER);
			g.drawLine(RULER - size, top + i * zoom, RULER, top + i * zoom);
		}
	}

	static int getHandleSize(ImageCanvas canvas) {
		return Math.max(3, canvas.zoom);
	}

	static int getScale(ImageCanvas canvas) {
		return canvas.zoom;
	}

	static NinePatchImage getSelection(ImageCanvas canvas) {
		return canvas.patch;
	}

	static BufferedImage getMaskSource(ImageCanvas canvas) {
		return canvas.getImage();
	}

	static boolean hasPadding(ImageCanvas canvas) {
		return canvas.showRulers;
	}

	static int clampLeft(ImageCanvas canvas, int imageLeft, Insets insets) {
		return imageLeft + insets.left * canvas.zoom;
	}

	static int clampRight(ImageCanvas canvas, int imageLeft, int imageWidth, Insets insets) {
		return imageLeft + imageWidth - insets.right * canvas.zoom;
	}

	static int clampTop(ImageCanvas canvas, int imageTop, Insets insets) {
		return imageTop + insets.top * canvas.zoom;
	}

	static int clampBottom(ImageCanvas canvas, int imageTop, int imageHeight, Insets insets) {
		return imageTop + imageHeight - insets.bottom * canvas.zoom;
	}

	static boolean isHoverMode(ImageCanvas canvas) {
		return canvas.hoverGuides;
	}

	static boolean isZoomMode(ImageCanvas canvas) {
		return canvas.followPointer;
	}

	static boolean isLocked(ImageCanvas canvas) {
		return canvas.dragging;
	}

	static void setDragging(ImageCanvas canvas, boolean dragging) {
		canvas.dragging = dragging;
	}

	static JScrollPane getScrollPane(ImageCanvas canvas) {
		return canvas.scrollPane;
	}

	/** Tells the listeners while the data is being dragged. */
	static void notifySelection(ImageCanvas canvas) {
		canvas.fireChanged();
	}

	/** Ends an edit of the data: the image now differs from the file. */
	static void commitSelection(ImageCanvas canvas) {
		canvas.modified = true;
	}

	/** Joins overlapping and touching stretched columns into one interval each. */
	static void commitColumns(ImageCanvas canvas) {
		canvas.patch.setColumnMask(BitMasks.toBits(getColumnMask(canvas)));
	}

	/** Joins overlapping and touching stretched rows into one interval each. */
	static void commitRows(ImageCanvas canvas) {
		canvas.patch.setRowMask(BitMasks.toBits(getRowMask(canvas)));
	}

	static boolean isExpandedRange(ImageCanvas canvas) {
		return canvas.expandedRange;
	}

	static boolean isColumnMode(ImageCanvas canvas) {
		return canvas.columnMode;
	}

	static boolean[] getColumnMask(ImageCanvas canvas) {
		return NinePatchImage.getMask(canvas.patch.getColumnRanges(), canvas.getImage().getWidth());
	}

	static boolean[] getRowMask(ImageCanvas canvas) {
		return NinePatchImage.getMask(canvas.patch.getRowRanges(), canvas.getImage().getHeight());
	}

	static void notifyChanged(ImageCanvas canvas) {
		canvas.fireChanged();
	}
}
