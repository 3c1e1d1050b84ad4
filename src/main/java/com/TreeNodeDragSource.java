/*
 * Base DragImageSource for dragging lists of tree nodes. Subclasses supply the drag action, while
 * the defaults give zero insets, no drag image, a fixed image offset of (25, 5) and a drop handler
 * that does nothing.
 */
package com;

import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class TreeNodeDragSource<E extends DefaultMutableTreeNode> implements DragImageSource<List<E>>
{
	public abstract int getDragAction();

	public Insets getDragInsets()
	{
		return new Insets(0, 0, 0, 0);
	}

	@Override
	public BufferedImage createDragImage(List<E> nodes, DragSourceDragEvent event)
	{
		return null;
	}

	@Override
	public Point getDragImageOffset(List<E> nodes, DragSourceDragEvent event)
	{
		return new Point(25, 5);
	}

	@Override
	public void onDrop(List<E> nodes, DragSourceDropEvent event)
	{
	}
}
