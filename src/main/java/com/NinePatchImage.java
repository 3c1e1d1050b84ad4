package com;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An image with nine-patch data: the content insets and, across and down, the intervals of fixed
 * pixels and of stretched pixels that cover it. In a nine-patch file the data stands in a
 * one-pixel border: opaque black pixels on the top and left mark the stretched columns and rows,
 * on the bottom and right the content area.
 */
public class NinePatchImage implements Serializable, Cloneable {

	private static final int MARK = 0xFF000000;

	private transient BufferedImage image;
	private Insets margin = new Insets(0, 0, 0, 0);
	private List<NinePatchInterval> columns = new ArrayList<>();
	private List<NinePatchInterval> rows = new ArrayList<>();

	public NinePatchImage(BufferedImage image) {
		this.image = image;
		setColumnMask(BitMasks.toBits(new boolean[image.getWidth()]));
		setRowMask(BitMasks.toBits(new boolean[image.getHeight()]));
	}

	/** Reads a nine-patch file's image: its border holds the data. Null when the border is not one. */
	public static NinePatchImage fromPatchFile(BufferedImage file) {
		int w = file.getWidth() - 2;
		int h = file.getHeight() - 2;
		if (w < 1 || h < 1 || !isBorder(file)) {
			return null;
		}
		NinePatchImage patch = new NinePatchImage(file.getSubimage(1, 1, w, h));
		boolean[] stretchColumns = new boolean[w];
		boolean[] stretchRows = new boolean[h];
		for (int x = 0; x < w; x++) {
			stretchColumns[x] = file.getRGB(x + 1, 0) == MARK;
		}
		for (int y = 0; y < h; y++) {
			stretchRows[y] = file.getRGB(0, y + 1) == MARK;
		}
		patch.setColumnMask(BitMasks.toBits(stretchColumns));
		patch.setRowMask(BitMasks.toBits(stretchRows));
		int left = 0;
		while (left < w && file.getRGB(left + 1, h + 1) != MARK) {
			left++;
		}
		int top = 0;
		while (top < h && file.getRGB(w + 1, top + 1) != MARK) {
			top++;
		}
		if (left < w && top < h) {
			int right = 0;
			while (file.getRGB(w - right, h + 1) != MARK) {
				right++;
			}
			int bottom = 0;
			while (file.getRGB(w + 1, h - bottom) != MARK) {
				bottom++;
			}
			patch.setRect(top, left, bottom, right);
		}
		return patch;
	}

	private static boolean isBorder(BufferedImage file) {
		int w = file.getWidth();
		int h = file.getHeight();
		for (int x = 0; x < w; x++) {
			if (!isMarkOrClear(file.getRGB(x, 0)) || !isMarkOrClear(file.getRGB(x, h - 1))) {
				return false;
			}
		}
		for (int y = 0; y < h; y++) {
			if (!isMarkOrClear(file.getRGB(0, y)) || !isMarkOrClear(file.getRGB(w - 1, y))) {
				return false;
			}
		}
		return true;
	}

	private static boolean isMarkOrClear(int argb) {
		return argb == MARK || (argb >>> 24) == 0;
	}

	/** The image with its data written into a one-pixel border, as a nine-patch file holds it. */
	public BufferedImage toPatchFile() {
		int w = image.getWidth();
		int h = image.getHeight();
		BufferedImage file = new BufferedImage(w + 2, h + 2, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = file.createGraphics();
		g.drawImage(image, 1, 1, null);
		g.dispose();
		boolean[] stretchColumns = getMask(columns, w);
		boolean[] stretchRows = getMask(rows, h);
		for (int x = 0; x < w; x++) {
			if (stretchColumns[x]) {
				file.setRGB(x + 1, 0, MARK);
			}
			if (x >= margin.left && x < w - margin.right) {
				file.setRGB(x + 1, h + 1, MARK);
			}
		}
		for (int y = 0; y < h; y++) {
			if (stretchRows[y]) {
				file.setRGB(0, y + 1, MARK);
			}
			if (y >= margin.top && y < h - margin.bottom) {
				file.setRGB(w + 1, y + 1, MARK);
			}
		}
		return file;
	}

	/** For each pixel along one side, whether a stretched interval covers it. */
	public static boolean[] getMask(List<NinePatchInterval> intervals, int length) {
		boolean[] mask = new boolean[length];
		for (NinePatchInterval interval : intervals) {
			if (!interval.isEnabled()) {
				for (int i = Math.max(0, interval.getStart()); i <= Math.min(length - 1, interval.getEnd()); i++) {
					mask[i] = true;
				}
			}
		}
		return mask;
	}

	public BufferedImage getImage() {
		return image;
	}

	public Insets getInsets() {
		return (Insets) margin.clone();
	}

	public void setRect(int top, int left, int bottom, int right) {
		margin = new Insets(top, left, bottom, right);
	}

	public List<NinePatchInterval> getColumnRanges() {
		return columns;
	}

	public List<NinePatchInterval> getRowRanges() {
		return rows;
	}

	public void addColumnRange(NinePatchInterval range) {
		columns.add(range);
	}

	public void addRowRange(NinePatchInterval range) {
		rows.add(range);
	}

	public void setColumnMask(List<NinePatchInterval> intervals) {
		columns = intervals;
	}

	public void setRowMask(List<NinePatchInterval> intervals) {
		rows = intervals;
	}

	/** The size at which nothing is stretched. */
	public Dimension getSize() {
		return new Dimension(image.getWidth(), image.getHeight());
	}

	/** Paints the image stretched to the given bounds: fixed intervals keep their size. */
	public void paint(Graphics2D g, int x, int y, int width, int height) {
		List<NinePatchInterval> cs = cover(columns, image.getWidth());
		List<NinePatchInterval> rs = cover(rows, image.getHeight());
		int[] xs = edges(cs, image.getWidth(), width);
		int[] ys = edges(rs, image.getHeight(), height);
		for (int c = 0; c < cs.size(); c++) {
			for (int r = 0; r < rs.size(); r++) {
				NinePatchInterval col = cs.get(c);
				NinePatchInterval row = rs.get(r);
				g.drawImage(image, x + xs[c], y + ys[r], x + xs[c + 1], y + ys[r + 1],
						col.getStart(), row.getStart(), col.getEnd() + 1, row.getEnd() + 1, null);
			}
		}
	}

	private static List<NinePatchInterval> cover(List<NinePatchInterval> intervals, int length) {
		return BitMasks.toBits(getMask(intervals, length));
	}

	/** Target positions of the edges of the covering parts when a side of the given length is drawn at size. */
	private static int[] edges(List<NinePatchInterval> parts, int length, int size) {
		int fixed = 0;
		int stretched = 0;
		for (NinePatchInterval part : parts) {
			if (part.isEnabled()) {
				fixed += part.getLength() + 1;
			} else {
				stretched += part.getLength() + 1;
			}
		}
		int free = Math.max(0, size - fixed);
		int[] edges = new int[parts.size() + 1];
		int fixedDone = 0;
		int stretchDone = 0;
		for (int i = 0; i < parts.size(); i++) {
			NinePatchInterval part = parts.get(i);
			int pixels = part.getLength() + 1;
			if (stretched == 0) {
				fixedDone += pixels;
				edges[i + 1] = fixedDone * size / length;
			} else {
				if (part.isEnabled()) {
					fixedDone += pixels;
				} else {
					stretchDone += pixels;
				}
				edges[i + 1] = fixedDone + free * stretchDone / stretched;
			}
		}
		return edges;
	}

	/** The patch data of this image, as it is saved beside it. */
	public NinePatchInfo getInfo() {
		NinePatchInfo info = new NinePatchInfo();
		info.setSize(getSize());
		info.setPadding(getInsets());
		info.setHorizontalStretches(new ArrayList<>(columns));
		info.setVerticalStretches(new ArrayList<>(rows));
		return info;
	}

	private static List<NinePatchInterval> copyOf(List<NinePatchInterval> intervals) {
		List<NinePatchInterval> copy = new ArrayList<>();
		for (NinePatchInterval interval : intervals) {
			copy.add(interval.clone());
		}
		return copy;
	}

	@Override
	public NinePatchImage clone() {
		try {
			NinePatchImage copy = (NinePatchImage) super.clone();
			copy.margin = getInsets();
			copy.columns = copyOf(columns);
			copy.rows = copyOf(rows);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
