/*
 * Supplies drag-and-drop visuals for a context T: a data flavor, a drag image and its offset, and
 * a drop callback.
 */
package com;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.image.BufferedImage;

public interface DragImageSource<T> {
	DataFlavor getDataFlavor();
	BufferedImage createDragImage(T context, DragSourceDragEvent dsde);
	Point getDragImageOffset(T context, DragSourceDragEvent dsde);
	void onDrop(T context, DragSourceDropEvent dsde);
}
