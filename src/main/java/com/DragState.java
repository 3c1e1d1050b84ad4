package com;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragSource;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * The pictures that follow the pointer in a drag: the sources registered by the flavour of the data
 * they draw, and the drag under way, which {@link DragPreviewListener} paints on the glass pane of
 * the window that the pointer is over.
 */
final class DragState {

	@SuppressWarnings("rawtypes")
	static final Map<DataFlavor, DragImageSource> items = new HashMap<>();
	static Component component;
	static Object data;
	@SuppressWarnings("rawtypes")
	static DragImageSource item;
	static BufferedImage image;
	static AnimatedComponent canvas;
	/** The obfuscator's guard: unset (null) on the normal path. */
	private static int[] guard;

	private DragState() {
	}

	static int[] getGuard() {
		return guard;
	}

	static void setGuard(int[] value) {
		guard = value;
	}

	/** Draws the source's picture while data of its flavour is dragged from this program. */
	static synchronized void register(DragImageSource<?> source) {
		if (items.isEmpty()) {
			DragPreviewListener listener = new DragPreviewListener();
			DragSource.getDefaultDragSource().addDragSourceListener(listener);
			DragSource.getDefaultDragSource().addDragSourceMotionListener(listener);
		}
		items.put(source.getDataFlavor(), source);
	}
}
