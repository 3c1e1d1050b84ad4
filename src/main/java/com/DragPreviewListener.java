/*
 * Shows a drag preview on glass panes during drag and drop, keeping its state in the static
 * DragState fields. When the drag enters, or when the source component changes, the listener finds
 * a transfer flavor that has a registered renderer, builds that renderer's image and shows it on
 * the component's glass pane. Each mouse move repositions the image and moves it to another glass
 * pane if needed. At the end of the drop, the data goes to the renderer's onDrop and the shared
 * state is cleared.
 */
package com;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;

import support.GuardException;

class DragPreviewListener extends DragSourceAdapter {

	@Override
	public void dragEnter(final DragSourceDragEvent dsde) {
		updateDrag(dsde);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void updateDrag(DragSourceDragEvent dsde) {
		int[] guard = DragState.getGuard();
		DragSourceContext context = dsde.getDragSourceContext();
		// Recorded so that dragMouseMoved can tell when the drag has moved to another component
		// and needs its image rebuilt.
		DragState.component = context.getComponent();

		Transferable tr = context.getTransferable();
		// Flavors are tried in the order the transferable lists them, and success stops the loop.
		// Any failure while building or showing the image is reported rather than thrown.
		for (DataFlavor df : tr.getTransferDataFlavors()) {
			if (DragState.items.containsKey(df)) {
				try {
					DragState.data = tr.getTransferData(df);
					DragState.item = DragState.items.get(df);
					DragState.image = DragState.item.createDragImage(
							DragState.data, dsde);
					DragState.canvas = GlassPanes
							.getGlassPane(context.getComponent());
					DragState.canvas.setDragImage(DragState.image,
							imageLocation(DragState.canvas, dsde));
					break;
				} catch (Throwable t) {
					ErrorReporter.report(DragState.class, t);
				}
			}
			if (guard == null) {
				break;
			}
		}

		if (GuardException.getMode() == 0) {
			DragState.setGuard(new int[1]);
		}
	}

	@Override
	public void dragMouseMoved(DragSourceDragEvent dsde) {
		DragSourceContext context = dsde.getDragSourceContext();
		// This is an identity comparison, so the image is rebuilt only when the source component
		// object differs from the recorded one.
		if (context.getComponent() != DragState.component) {
			updateDrag(dsde);
		}
		// A null image means no renderer produced one, so there is nothing to move.
		if (DragState.image != null) {
			AnimatedComponent currCanvas = GlassPanes.getGlassPane(dsde
					.getDragSourceContext().getComponent());
			// The image is hidden on the old pane before switching, so that it does not stay drawn
			// there.
			if (currCanvas != DragState.canvas) {
				DragState.canvas.hideDragImage();
				DragState.canvas = currCanvas;
			}
			DragState.canvas.setDragImage(DragState.image, imageLocation(
					DragState.canvas, dsde));
		}
	}

	/**
	 * Calculates the location to place the drag image
	 * 
	 * @param canvas
	 *            the canvas displaying the drag image
	 * @param dsde
	 *            the drag source event
	 * @return the destination location
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Point imageLocation(AnimatedComponent canvas, DragSourceDragEvent dsde) {
		// The canvas location plus the renderer's offset. A canvas at (100, 40) with offset (25,
		// 5) gives (125, 45).
		Point componentLoc = MouseUtils.locationOf(canvas);
		Point offset = DragState.item.getDragImageOffset(DragState.data, dsde);
		return new Point(componentLoc.x + offset.x, componentLoc.y + offset.y);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void dragDropEnd(DragSourceDropEvent dsde) {
		// The component is always cleared so that the next drag rebuilds its image. onDrop runs
		// before the data and item are nulled, because it needs both.
		DragState.component = null;
		if (DragState.image != null) {
			DragState.item.onDrop(DragState.data, dsde);
			DragState.canvas.hideDragImage();
			DragState.canvas = null;
			DragState.data = null;
			DragState.image = null;
			DragState.item = null;
		}
	}
}
