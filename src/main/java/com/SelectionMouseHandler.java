/*
 * Turns mouse input on an image canvas into panning, zooming and edits of a rectangular selection
 * and of its column and row ranges and masks. Every listener callback funnels into one handler.
 * That handler recomputes the image's on-screen bounds from the canvas size, scale and padding,
 * then tests hit zones in a fixed priority order; the first zone that matches, or that owns the
 * current drag, handles the event and returns. Drag state is kept in per-zone flags plus shared
 * start coordinates, a press-time inset snapshot and a range copy, so a drag keeps reaching its
 * zone until release. Releases commit through ImageCanvas and notify listeners, and the handler's
 * result decides whether the canvas repaints.
 */
package com;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import support.GuardException;

class SelectionMouseHandler extends MouseAdapter
{
	/**
	 * True from a middle-button press until its release; the pan branch accepts events while this
	 * is set even if the canvas has become locked.
	 */
	private boolean panning = false;

	/**
	 * Each flag marks the zone that owns the current press. While it is set, that zone's hit test
	 * passes whatever the pointer position or lock state, so drag and release events reach the
	 * branch that started the drag.
	 */
	private boolean bottomStripDrag = false;
	private boolean leftEdgeDrag = false;
	private boolean rightEdgeDrag = false;
	private boolean rightStripDrag = false;
	private boolean topEdgeDrag = false;
	private boolean bottomEdgeDrag = false;
	private boolean innerSelectionDrag = false;
	private boolean leftRangeDrag = false;
	private boolean leftHandleDrag = false;
	private boolean rightHandleDrag = false;
	private boolean topRangeDrag = false;
	private boolean topHandleDrag = false;
	private boolean bottomHandleDrag = false;

	/**
	 * Flags for drags in the margins that create new spans: the left button adds column or row
	 * ranges, and the right button clears column or row mask bits.
	 */
	private boolean columnRangeDrag = false;
	private boolean rowRangeDrag = false;
	private boolean columnRangeRightDrag = false;
	private boolean rowRangeBottomDrag = false;
	/**
	 * Pointer position at press, in canvas coordinates, except while panning, when it is in scroll
	 * pane coordinates.
	 */
	private int dragStartX = -1;
	private int dragStartY = -1;
	private Rectangle visibleRect = null;
	/**
	 * Selection insets captured at press. Each drag event applies its total delta to this
	 * snapshot, not to the live selection, so moves do not add up across events: press at x=100
	 * with scale 4 and left inset 3, then any drag event at x=110 gives delta 2 and left 5.
	 */
	private Insets dragInsets = null;
	/**
	 * Press-time copy of the range being moved or resized, matched to the live range by
	 * hasSameName on later events; for a newly created range it is the very object added to the
	 * selection, so setting its ends edits that range directly.
	 */
	private NinePatchInterval activeRange = null;
	/**
	 * Span of mask indices cleared by a right-button drag, used for columns and for rows.
	 */
	private NinePatchInterval rightRange = null;
    final ImageCanvas viewer;

    private SelectionMouseHandler(ImageCanvas canvas)
	{
        viewer = canvas;
	}

	/**
	 * The access argument is accepted but not kept; only the canvas is used.
	 */
	SelectionMouseHandler(ImageCanvas canvas, ImageCanvasAccess access)
	{
		this(canvas);
	}

	/**
	 * Each listener override forwards to dispatchMouse with a tag naming the event kind, so all
	 * hit testing happens in one place.
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent mouseWheelEvent)
    {
	    dispatchMouse(mouseWheelEvent, MouseEventKind.mouseWheelMoved);
    }

	@Override
    public void mousePressed(MouseEvent mouseEvent)
	{
		dispatchMouse(mouseEvent, MouseEventKind.mousePressed);
	}

	@Override
	public void mouseDragged(MouseEvent mouseEvent)
	{
		dispatchMouse(mouseEvent, MouseEventKind.mouseDragged);
	}

	@Override
	public void mouseReleased(MouseEvent mouseEvent)
	{
		dispatchMouse(mouseEvent, MouseEventKind.mouseReleased);
	}

	@Override
	public void mouseEntered(MouseEvent mouseEvent)
	{
		dispatchMouse(mouseEvent, MouseEventKind.mouseEntered);
	}

	@Override
	public void mouseExited(MouseEvent mouseEvent)
	{
		dispatchMouse(mouseEvent, MouseEventKind.mouseExited);
	}

	@Override
	public void mouseMoved(MouseEvent mouseEvent)
	{
		dispatchMouse(mouseEvent, MouseEventKind.mouseMoved);
	}

    /**
     * Repaints only when the handler reports a visual change; branches that only change the cursor
     * return false.
     */
    private void dispatchMouse(MouseEvent e, MouseEventKind kind)
    {
		if (handleSelection(e, kind))
		{
			viewer.repaint();
		}
    }

    /**
     * Returns true when the canvas should repaint. The order of the tests is the priority:
     * modified wheel zoom, middle-button pan, bottom strip, right strip, left, right, top and
     * bottom edges, column ranges, row ranges, inner selection, then new spans made with the left
     * or right button.
     */
    private boolean handleSelection(MouseEvent e, MouseEventKind kind)
	{
		// When this is non-null, the column and row range loops stop at their first range instead
		// of hit-testing it.
		final GuardException[] handlerArray = ImageEditorPanel.getHandlerArray();

		boolean repaint = false;

		BufferedImage image = viewer.getImage();

		// With no image there is nothing to hit-test, so the event is ignored and no repaint is
		// requested.
		if (image == null)
		{
			return repaint;
		}

		int handleSize = ImageCanvas.getHandleSize(viewer);

		int x = e.getX();
		int y = e.getY();

		int viewWidth = viewer.getWidth();
		int viewHeight = viewer.getHeight();

		// On-screen size is the image size in pixels times the integer scale.
		int imageWidth = image.getWidth() * ImageCanvas.getScale(viewer);
		int imageHeight = image.getHeight() * ImageCanvas.getScale(viewer);

		// The image is centred in the view; with padding on, the centre moves by half the ruler
		// width. For example, if RULER were 20, a 500-wide view with a 100-pixel image at scale 2
		// gives imageLeft = 520/2 - 100 = 160.
		int imageLeft = (viewWidth + (ImageCanvas.hasPadding(viewer) ? ImageCanvas.RULER : 0)) / 2 - imageWidth / 2;
		int imageTop = (viewHeight + (ImageCanvas.hasPadding(viewer) ? ImageCanvas.RULER : 0)) / 2 - imageHeight / 2;
		int imageBottom = imageTop + imageHeight;
		int imageRight = imageLeft + imageWidth;

		if (kind.equals(MouseEventKind.mousePressed))
		{
			viewer.requestFocusInWindow();
		}

		// Because && binds tighter than ||, hover or zoom mode only matters for plain moves;
		// drags, enters and exits always ask for a repaint, even if no branch below changes
		// anything.
		if ((ImageCanvas.isHoverMode(viewer) || ImageCanvas.isZoomMode(viewer)) && kind.equals(MouseEventKind.mouseMoved)
				|| kind.equals(MouseEventKind.mouseDragged) || kind.equals(MouseEventKind.mouseEntered)
				|| kind.equals(MouseEventKind.mouseExited))
		{
			repaint = true;
		}

		// Shift or Ctrl with the wheel zooms by subtracting the rotation, so each notch rolled
		// away (negative rotation) raises the zoom by one. The early return keeps wheel events out
		// of the selection tests; an unmodified wheel falls through.
		if (!ImageCanvas.isLocked(viewer) && kind.equals(MouseEventKind.mouseWheelMoved))
		{
			if (InputModifiers.isShiftDown(e) || InputModifiers.isCtrlDown(e))
			{
				MouseWheelEvent mwe = (MouseWheelEvent) e;
				viewer.setZoom(viewer.getZoom() - mwe.getWheelRotation());
				viewer.setCursor(Cursor.getDefaultCursor());

				return repaint;
			}
		}

		// The middle button always ends here, so it never edits the selection. Coordinates are
		// converted to the scroll pane because the canvas moves under the pointer as the scroll
		// bars change, which would distort canvas-relative deltas.
		if (SwingUtilities.isMiddleMouseButton(e) && (panning || !ImageCanvas.isLocked(viewer)))
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);

				this.panning = true;
				this.visibleRect = viewer.getVisibleRect();
				e = SwingUtilities.convertMouseEvent(viewer, e, ImageCanvas.getScrollPane(viewer));
				dragStartX = e.getX();
				dragStartY = e.getY();
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}

			if (this.panning && kind.equals(MouseEventKind.mouseDragged))
			{
				e = SwingUtilities.convertMouseEvent(viewer, e, ImageCanvas.getScrollPane(viewer));
				// The new scroll offset is the press-time offset minus the pointer travel, so
				// dragging 30 pixels right lowers the horizontal value by 30 and shows content
				// further left.
				ImageCanvas.getScrollPane(viewer).getHorizontalScrollBar().setValue(visibleRect.x - (e.getX() - dragStartX));
				ImageCanvas.getScrollPane(viewer).getVerticalScrollBar().setValue(visibleRect.y - (e.getY() - dragStartY));
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}

			if (this.panning && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);

				this.panning = false;
				viewer.setCursor(Cursor.getDefaultCursor());
			}

			return repaint;
		}

		// Selection editing needs both a selection and a mask source; without them only the zoom
		// and pan above work.
		if (ImageCanvas.getSelection(viewer) == null || ImageCanvas.getMaskSource(viewer) == null)
		{
			return repaint;
		}

		// Insets are in image pixels, each counted inward from its own image edge, as the clamps
		// below show.
		Insets insets = ImageCanvas.getSelection(viewer).getInsets();

		// Screen positions of the selection's four sides, computed by ImageCanvas from the image
		// origin, size and insets.
		int selectionLeft = ImageCanvas.clampLeft(viewer, imageLeft, insets);
		int selectionRight = ImageCanvas.clampRight(viewer, imageLeft, imageWidth, insets);
		int selectionTop = ImageCanvas.clampTop(viewer, imageTop, insets);
		int selectionBottom = ImageCanvas.clampBottom(viewer, imageTop, imageHeight, insets);

		// A band one scale step tall just below the image, as wide as the selection. A horizontal
		// drag shifts the selection: left grows by delta while right shrinks by it. Each side is
		// clamped on its own to [0, width-1], so the width can change near the edges. Example:
		// left 3, right 5, scale 4, drag +8 pixels gives delta 2, left 5, right 3.
		if (bottomStripDrag || !ImageCanvas.isLocked(viewer) && new Rectangle(selectionLeft, imageBottom, selectionRight - selectionLeft, ImageCanvas.getScale(viewer)).contains(x, y))
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);

				bottomStripDrag = true;
				dragStartX = x;
				dragInsets = insets;
			}

			if (bottomStripDrag && kind.equals(MouseEventKind.mouseDragged))
			{
				// Integer division truncates toward zero, so movement under one scale step does
				// nothing: -3 pixels at scale 4 gives delta 0.
				int delta = (x - dragStartX) / ImageCanvas.getScale(viewer);

				int left = dragInsets.left + delta;

				if (left < 0)
				{
					left = 0;
				}

				if (left > image.getWidth() - 1)
				{
					left = image.getWidth() - 1;
				}

				int right = dragInsets.right - delta;

				if (right < 0)
				{
					right = 0;
				}

				if (right > image.getWidth() - 1)
				{
					right = image.getWidth() - 1;
				}

				ImageCanvas.getSelection(viewer).setRect(dragInsets.top, left, dragInsets.bottom, right);
				repaint = true;

				// Listeners hear of the change on each drag event; the selection is committed only
				// on release.
				ImageCanvas.notifySelection(viewer);
			}

			if (bottomStripDrag && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);

				bottomStripDrag = false;

				// On release the selection is committed first, then listeners are notified.
				ImageCanvas.commitSelection(viewer);
				ImageCanvas.notifySelection(viewer);
			}

			// The cursor is set on every event inside the zone, hover included, not only during a
			// drag.
			viewer.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));

			return repaint;
		}

		// A band one scale step wide just right of the image, as tall as the selection; a vertical
		// drag shifts top and bottom insets in opposite directions, as the bottom strip does
		// horizontally.
		if (rightStripDrag || !ImageCanvas.isLocked(viewer) && new Rectangle(imageRight, selectionTop, ImageCanvas.getScale(viewer), selectionBottom - selectionTop).contains(x, y))
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);

				rightStripDrag = true;
				dragStartY = y;
				dragInsets = insets;
			}

			if (rightStripDrag && kind.equals(MouseEventKind.mouseDragged))
			{
				int delta = (y - dragStartY) / ImageCanvas.getScale(viewer);

				int top = dragInsets.top + delta;

				if (top < 0)
				{
					top = 0;
				}

				if (top > image.getHeight() - 1)
				{
					top = image.getHeight() - 1;
				}

				int bottom = dragInsets.bottom - delta;

				if (bottom < 0)
				{
					bottom = 0;
				}

				if (bottom > image.getHeight() - 1)
				{
					bottom = image.getHeight() - 1;
				}

				ImageCanvas.getSelection(viewer).setRect(top, dragInsets.left, bottom, dragInsets.right);
				repaint = true;

				ImageCanvas.notifySelection(viewer);
			}

			if (rightStripDrag && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);

				rightStripDrag = false;

				ImageCanvas.commitSelection(viewer);
				ImageCanvas.notifySelection(viewer);
			}

			viewer.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));

			return repaint;
		}

		// Hit zone: within handleSize screen pixels either side of the selection's left side, at
		// or below the image top. It is tested before the right edge, so when the selection is
		// narrower than twice handleSize the left edge wins.
		if (leftEdgeDrag || !ImageCanvas.isLocked(viewer) && y >= imageTop && x >= selectionLeft - handleSize && x <= selectionLeft + handleSize)
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);

				leftEdgeDrag = true;
				dragStartX = x;
				dragInsets = insets;
			}

			if (leftEdgeDrag && kind.equals(MouseEventKind.mouseDragged))
			{
				int delta = (x - dragStartX) / ImageCanvas.getScale(viewer);

				int left = dragInsets.left + delta;

				if (left < 0)
				{
					left = 0;
				}

				// Keeps at least one column between the two sides: with width 20 and right inset
				// 4, left can reach at most 15.
				if (left > image.getWidth() - dragInsets.right - 1)
				{
					left = image.getWidth() - dragInsets.right - 1;
				}

				ImageCanvas.getSelection(viewer).setRect(dragInsets.top, left, dragInsets.bottom, dragInsets.right);
				repaint = true;

				ImageCanvas.notifySelection(viewer);
			}

			if (leftEdgeDrag && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);

				leftEdgeDrag = false;

				ImageCanvas.commitSelection(viewer);
				ImageCanvas.notifySelection(viewer);
			}

			viewer.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));

			return repaint;
		}

		// The right inset is measured from the right image edge, so dragging right by two image
		// pixels lowers it by 2.
		if (rightEdgeDrag || !ImageCanvas.isLocked(viewer) && y >= imageTop && x >= selectionRight - handleSize && x <= selectionRight + handleSize)
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);

				rightEdgeDrag = true;
				dragStartX = x;
				dragInsets = insets;
			}

			if (rightEdgeDrag && kind.equals(MouseEventKind.mouseDragged))
			{
				int delta = (x - dragStartX) / ImageCanvas.getScale(viewer);

				int right = dragInsets.right - delta;

				if (right < 0)
				{
					right = 0;
				}

				// Keeps at least one column between the sides, mirroring the left-edge clamp.
				if (right > image.getWidth() - dragInsets.left - 1)
				{
					right = image.getWidth() - dragInsets.left - 1;
				}

				ImageCanvas.getSelection(viewer).setRect(dragInsets.top, dragInsets.left, dragInsets.bottom, right);
				repaint = true;

				ImageCanvas.notifySelection(viewer);
			}

			if (rightEdgeDrag && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);

				rightEdgeDrag = false;

				ImageCanvas.commitSelection(viewer);
				ImageCanvas.notifySelection(viewer);
			}

			viewer.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));

			return repaint;
		}

		// Horizontal band around the selection top, at or right of the image's left side; only the
		// top inset changes, and at least one row is kept above the bottom inset.
		if (topEdgeDrag || !ImageCanvas.isLocked(viewer) && x >= imageLeft && y >= selectionTop - handleSize && y <= selectionTop + handleSize)
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);

				topEdgeDrag = true;
				dragStartY = y;
				dragInsets = insets;
			}

			if (topEdgeDrag && kind.equals(MouseEventKind.mouseDragged))
			{
				int delta = (y - dragStartY) / ImageCanvas.getScale(viewer);

				int top = dragInsets.top + delta;

				if (top < 0)
				{
					top = 0;
				}

				if (top > image.getHeight() - dragInsets.bottom - 1)
				{
					top = image.getHeight() - dragInsets.bottom - 1;
				}

				ImageCanvas.getSelection(viewer).setRect(top, dragInsets.left, dragInsets.bottom, dragInsets.right);
				repaint = true;

				ImageCanvas.notifySelection(viewer);
			}


			if (topEdgeDrag && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);

				topEdgeDrag = false;

				ImageCanvas.commitSelection(viewer);
				ImageCanvas.notifySelection(viewer);
			}

			viewer.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));

			return repaint;
		}

		// Like the top edge but for the bottom inset, which grows when dragging upward because it
		// counts from the image bottom.
		if (bottomEdgeDrag || !ImageCanvas.isLocked(viewer) && x >= imageLeft && y >= selectionBottom - handleSize && y <= selectionBottom + handleSize)
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);

				bottomEdgeDrag = true;
				dragStartY = y;
				dragInsets = insets;
			}

			if (bottomEdgeDrag && kind.equals(MouseEventKind.mouseDragged))
			{
				int delta = (y - dragStartY) / ImageCanvas.getScale(viewer);

				int bottom = dragInsets.bottom - delta;

				if (bottom < 0)
				{
					bottom = 0;
				}

				if (bottom > image.getHeight() - dragInsets.top - 1)
				{
					bottom = image.getHeight() - dragInsets.top - 1;
				}

				ImageCanvas.getSelection(viewer).setRect(dragInsets.top, dragInsets.left, bottom, dragInsets.right);
				repaint = true;

				ImageCanvas.notifySelection(viewer);
			}


			if (bottomEdgeDrag && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);

				bottomEdgeDrag = false;

				ImageCanvas.commitSelection(viewer);
				ImageCanvas.notifySelection(viewer);
			}

			viewer.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));

			return repaint;
		}


		// First pass over the column ranges. Enabled ranges are skipped, so only disabled ones can
		// be moved or resized. If the guard array is set, the loop stops at the first range, and
		// pending plus that range's enabled flag tell the row pass what to do next.
		Iterator iterator = ImageCanvas.getSelection(viewer).getColumnRanges().iterator();
		boolean enabled = false;
		boolean pending = false;

		while (iterator.hasNext())
		{
			NinePatchInterval range = (NinePatchInterval) iterator.next();
			enabled = range.isEnabled();

			if (handlerArray != null)
			{
				pending = true;
				break;
			}

			if (enabled)
			{
				continue;
			}

			// Body zone: a band one scale step tall above the image over the range's columns,
			// extended down through the image when expanded ranges are on. Dragging moves both
			// ends by the same delta. Each end is clamped to the image width on its own, so the
			// range shrinks against an edge.
			if (leftRangeDrag && activeRange.hasSameName(range) || !ImageCanvas.isLocked(viewer) && new Rectangle(imageLeft + range.getStart() * ImageCanvas.getScale(viewer), imageTop - ImageCanvas.getScale(viewer), (range.getEnd() - range.getStart() + 1) * ImageCanvas.getScale(viewer), ImageCanvas.getScale(viewer) + (ImageCanvas.isExpandedRange(viewer) ? imageHeight : 0)).contains(x, y))
			{
				if (kind.equals(MouseEventKind.mousePressed))
				{
					ImageCanvas.setDragging(viewer, true);

					leftRangeDrag = true;
					dragStartX = x;
					// The copy keeps the press-time ends, while the live range from the iterator
					// takes the new values on each drag event.
					activeRange = range.clone();
				}

				if (leftRangeDrag && kind.equals(MouseEventKind.mouseDragged))
				{
					int delta = (x - dragStartX) / ImageCanvas.getScale(viewer);

					int start = activeRange.getStart() + delta;

					if (start < 0)
					{
						start = 0;
					}

					if (start > image.getWidth() - 1)
					{
						start = image.getWidth() - 1;
					}

					int end = activeRange.getEnd() + delta;

					if (end < 0)
					{
						end = 0;
					}

					if (end > image.getWidth() - 1)
					{
						end = image.getWidth() - 1;
					}

					range.setStart(start);
					range.setEnd(end);
					repaint = true;
				}

				if (leftRangeDrag && kind.equals(MouseEventKind.mouseReleased))
				{
					ImageCanvas.setDragging(viewer, false);

					leftRangeDrag = false;

					// Order on release: column ranges are committed, then the selection, then
					// listeners are notified.
					ImageCanvas.commitColumns(viewer);
					repaint = true;
					ImageCanvas.commitSelection(viewer);
					ImageCanvas.notifySelection(viewer);
				}

				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));

				return repaint;
			}

			// Range handles respond only at or above the image bottom.
			if (y <= imageBottom)
			{
				// Handle at the screen x of the range's first column, plus or minus handleSize;
				// start is clamped so it never passes the press-time end.
				if (leftHandleDrag && activeRange.hasSameName(range) || !ImageCanvas.isLocked(viewer) && imageLeft + range.getStart() * ImageCanvas.getScale(viewer) - handleSize <= x && x <= imageLeft + range.getStart() * ImageCanvas.getScale(viewer) + handleSize)
				{
					if (kind.equals(MouseEventKind.mousePressed))
					{
						ImageCanvas.setDragging(viewer, true);

						leftHandleDrag = true;
						dragStartX = x;
						activeRange = range.clone();
					}

					if (leftHandleDrag && kind.equals(MouseEventKind.mouseDragged))
					{
						int delta = (x - dragStartX) / ImageCanvas.getScale(viewer);

						int start = activeRange.getStart() + delta;

						if (start < 0)
						{
							start = 0;
						}

						if (start > activeRange.getEnd())
						{
							start = activeRange.getEnd();
						}

						range.setStart(start);
						repaint = true;
					}

					if (leftHandleDrag && kind.equals(MouseEventKind.mouseReleased))
					{
						ImageCanvas.setDragging(viewer, false);

						leftHandleDrag = false;

						ImageCanvas.commitColumns(viewer);
						repaint = true;
						ImageCanvas.commitSelection(viewer);
						ImageCanvas.notifySelection(viewer);
					}

					viewer.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));

					return repaint;
				}

				// The end is inclusive, so this handle sits at the boundary after the last column.
				// Example: start 2, end 4, scale 3, imageLeft 10 gives a body from x=16 nine
				// pixels wide and a handle centred at x=25.
				if (rightHandleDrag && activeRange.hasSameName(range) || !ImageCanvas.isLocked(viewer) && imageLeft + (range.getEnd() + 1) * ImageCanvas.getScale(viewer) - handleSize <= x && x <= imageLeft + (range.getEnd() + 1) * ImageCanvas.getScale(viewer) + handleSize)
				{
					if (kind.equals(MouseEventKind.mousePressed))
					{
						ImageCanvas.setDragging(viewer, true);

						rightHandleDrag = true;
						dragStartX = x;
						activeRange = range.clone();
					}

					if (rightHandleDrag && kind.equals(MouseEventKind.mouseDragged))
					{
						int delta = (x - dragStartX) / ImageCanvas.getScale(viewer);

						int end = activeRange.getEnd() + delta;

						if (end < activeRange.getStart())
						{
							end = activeRange.getStart();
						}

						if (end > image.getWidth() - 1)
						{
							end = image.getWidth() - 1;
						}

						range.setEnd(end);
						repaint = true;
					}

					if (rightHandleDrag && kind.equals(MouseEventKind.mouseReleased))
					{
						ImageCanvas.setDragging(viewer, false);

						rightHandleDrag = false;

						ImageCanvas.commitColumns(viewer);
						repaint = true;
						ImageCanvas.commitSelection(viewer);
						ImageCanvas.notifySelection(viewer);
					}

					viewer.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));

					return repaint;
				}
			}
		}

		// If the column pass ran to the end, the row pass gets a fresh iterator over row ranges;
		// otherwise the column iterator is kept.
		if (!pending)
		{
			iterator = ImageCanvas.getSelection(viewer).getRowRanges().iterator();
		}

		boolean columnMode;

		// Row pass. When the ranges run out, columnMode takes the canvas's column mode; if the
		// guard array stops the loop, it keeps the last range's enabled flag. The result gates the
		// inner-selection drag below.
		while (true)
		{
			// when the guard stopped the column pass, its last flag decides whether one more range is read
			boolean hasRange = pending ? enabled : iterator.hasNext();
			pending = false;

			if (!hasRange)
			{
				columnMode = ImageCanvas.isColumnMode(viewer);
				break;
			}

			NinePatchInterval range = (NinePatchInterval) iterator.next();
			// columnMode briefly holds this range's enabled flag; enabled rows are skipped just as
			// enabled columns are.
			columnMode = range.isEnabled();

			if (handlerArray != null)
			{
				break;
			}

			if (columnMode)
			{
				continue;
			}

			// Body zone: a band one scale step wide left of the image over the range's rows,
			// extended across the image when expanded ranges are on.
			if (topRangeDrag && activeRange.hasSameName(range) || !ImageCanvas.isLocked(viewer) && new Rectangle(imageLeft - ImageCanvas.getScale(viewer), imageTop + range.getStart() * ImageCanvas.getScale(viewer), ImageCanvas.getScale(viewer) + (ImageCanvas.isExpandedRange(viewer) ? imageWidth : 0), (range.getEnd() - range.getStart() + 1) * ImageCanvas.getScale(viewer)).contains(x, y))
			{
				if (kind.equals(MouseEventKind.mousePressed))
				{
					ImageCanvas.setDragging(viewer, true);

					topRangeDrag = true;
					dragStartY = y;
					activeRange = range.clone();
				}

				if (topRangeDrag && kind.equals(MouseEventKind.mouseDragged))
				{
					int delta = (y - dragStartY) / ImageCanvas.getScale(viewer);

					int start = activeRange.getStart() + delta;

					if (start < 0)
					{
						start = 0;
					}

					if (start > image.getHeight() - 1)
					{
						start = image.getHeight() - 1;
					}

					int end = activeRange.getEnd() + delta;

					if (end < 0)
					{
						end = 0;
					}

					if (end > image.getHeight() - 1)
					{
						end = image.getHeight() - 1;
					}

					range.setStart(start);
					range.setEnd(end);
					repaint = true;
				}

				if (topRangeDrag && kind.equals(MouseEventKind.mouseReleased))
				{
					ImageCanvas.setDragging(viewer, false);

					topRangeDrag = false;

					ImageCanvas.commitRows(viewer);
					repaint = true;
					ImageCanvas.commitSelection(viewer);
					ImageCanvas.notifySelection(viewer);
				}

				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));

				return repaint;
			}

			// Row handles respond only at or left of the image's right side; the top and bottom
			// handles mirror the column handles vertically.
			if (x <= imageRight)
			{
				if (topHandleDrag && activeRange.hasSameName(range) || !ImageCanvas.isLocked(viewer) && imageTop + range.getStart() * ImageCanvas.getScale(viewer) - handleSize <= y && y <= imageTop + range.getStart() * ImageCanvas.getScale(viewer) + handleSize)
				{
					if (kind.equals(MouseEventKind.mousePressed))
					{
						ImageCanvas.setDragging(viewer, true);

						topHandleDrag = true;
						dragStartY = y;
						activeRange = range.clone();
					}

					if (topHandleDrag && kind.equals(MouseEventKind.mouseDragged))
					{
						int delta = (y - dragStartY) / ImageCanvas.getScale(viewer);

						int start = activeRange.getStart() + delta;

						if (start < 0)
						{
							start = 0;
						}

						if (start > activeRange.getEnd())
						{
							start = activeRange.getEnd();
						}

						range.setStart(start);
						repaint = true;
					}

					if (topHandleDrag && kind.equals(MouseEventKind.mouseReleased))
					{
						ImageCanvas.setDragging(viewer, false);

						topHandleDrag = false;

						ImageCanvas.commitRows(viewer);
						repaint = true;
						ImageCanvas.commitSelection(viewer);
						ImageCanvas.notifySelection(viewer);
					}

					viewer.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));

					return repaint;
				}

				if (bottomHandleDrag && activeRange.hasSameName(range) || !ImageCanvas.isLocked(viewer) && imageTop + (range.getEnd() + 1) * ImageCanvas.getScale(viewer) - handleSize <= y && y <= imageTop + (range.getEnd() + 1) * ImageCanvas.getScale(viewer) + handleSize)
				{
					if (kind.equals(MouseEventKind.mousePressed))
					{
						ImageCanvas.setDragging(viewer, true);

						bottomHandleDrag = true;
						dragStartY = y;
						activeRange = range.clone();
					}

					if (bottomHandleDrag && kind.equals(MouseEventKind.mouseDragged))
					{
						int delta = (y - dragStartY) / ImageCanvas.getScale(viewer);

						int end = activeRange.getEnd() + delta;

						if (end < activeRange.getStart())
						{
							end = activeRange.getStart();
						}

						if (end > image.getHeight() - 1)
						{
							end = image.getHeight() - 1;
						}

						range.setEnd(end);
						repaint = true;
					}

					if (bottomHandleDrag && kind.equals(MouseEventKind.mouseReleased))
					{
						ImageCanvas.setDragging(viewer, false);

						bottomHandleDrag = false;

						ImageCanvas.commitRows(viewer);
						repaint = true;
						ImageCanvas.commitSelection(viewer);
						ImageCanvas.notifySelection(viewer);
					}

					viewer.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));

					return repaint;
				}
			}
		}

		// Dragging inside the selection moves all four insets at once, top and left by +delta,
		// bottom and right by -delta, so the rectangle moves; each inset is clamped on its own,
		// which can resize it at the edges.
		if (columnMode && (innerSelectionDrag || !ImageCanvas.isLocked(viewer) && new Rectangle(selectionLeft, selectionTop, selectionRight - selectionLeft, selectionBottom - selectionTop).contains(x, y)))
		{
			if (kind.equals(MouseEventKind.mousePressed))
			{
				ImageCanvas.setDragging(viewer, true);
				innerSelectionDrag = true;
				dragStartX = x;
				dragStartY = y;
				dragInsets = insets;
			}

			if (innerSelectionDrag && kind.equals(MouseEventKind.mouseDragged))
			{
				int deltaY = (y - dragStartY) / ImageCanvas.getScale(viewer);
				int top = dragInsets.top + deltaY;

				if (top < 0)
				{
					top = 0;
				}

				if (top > image.getHeight() - 1)
				{
					top = image.getHeight() - 1;
				}

				int bottom = dragInsets.bottom - deltaY;

				if (bottom < 0)
				{
					bottom = 0;
				}

				if (bottom > image.getHeight() - 1)
				{
					bottom = image.getHeight() - 1;
				}

				int deltaX = (x - dragStartX) / ImageCanvas.getScale(viewer);
				int left = dragInsets.left + deltaX;

				if (left < 0)
				{
					left = 0;
				}

				if (left > image.getWidth() - 1)
				{
					left = image.getWidth() - 1;
				}

				int right = dragInsets.right - deltaX;

				if (right < 0)
				{
					right = 0;
				}

				if (right > image.getWidth() - 1)
				{
					right = image.getWidth() - 1;
				}

				ImageCanvas.getSelection(viewer).setRect(top, left, bottom, right);
				repaint = true;

				ImageCanvas.notifySelection(viewer);
			}
			else if (innerSelectionDrag && kind.equals(MouseEventKind.mouseReleased))
			{
				ImageCanvas.setDragging(viewer, false);
				innerSelectionDrag = false;
				ImageCanvas.commitSelection(viewer);
				ImageCanvas.notifySelection(viewer);
			}

			viewer.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));

			return repaint;
		}

		// A left-button press above the image, within its width, starts a new column range at the
		// pixel under the pointer and adds it to the selection at once. A press left of the image,
		// within its height, does the same for rows. Both blocks run for each event, but their
		// press conditions cannot both hold.
		if (SwingUtilities.isLeftMouseButton(e))
		{
			if (columnRangeDrag || !ImageCanvas.isLocked(viewer))
			{
				if (kind.equals(MouseEventKind.mousePressed) && x > imageLeft && x < imageRight && y < imageTop)
				{
					ImageCanvas.setDragging(viewer, true);

					columnRangeDrag = true;
					dragStartX = x;
					activeRange = new NinePatchInterval((x - imageLeft) / ImageCanvas.getScale(viewer), false);
					ImageCanvas.getSelection(viewer).addColumnRange(activeRange);
					repaint = true;
				}

				if (columnRangeDrag && kind.equals(MouseEventKind.mouseDragged))
				{
					// The span is rebuilt from the press point each time and ordered with min and
					// max, so dragging leftward works: press at column 7, drag to column 3, and
					// the range becomes 3 to 7.
					int start = (dragStartX - imageLeft) / ImageCanvas.getScale(viewer);
					int end = (x - imageLeft) / ImageCanvas.getScale(viewer);

					// Truncation toward zero maps points just left of the image to column 0 as
					// well, and the clamps keep both ends inside the image.
					activeRange.setStart(Math.max(0, Math.min(start, end)));
					activeRange.setEnd(Math.min(image.getWidth() - 1, Math.max(start, end)));
					repaint = true;
				}
				else if (columnRangeDrag && kind.equals(MouseEventKind.mouseReleased))
				{
					ImageCanvas.setDragging(viewer, false);

					columnRangeDrag = false;

					ImageCanvas.commitColumns(viewer);
					repaint = true;
					ImageCanvas.commitSelection(viewer);
					ImageCanvas.notifySelection(viewer);
				}
			}

			if (rowRangeDrag || !ImageCanvas.isLocked(viewer))
			{
				if (kind.equals(MouseEventKind.mousePressed) && y > imageTop && y < imageBottom && x < imageLeft)
				{
					ImageCanvas.setDragging(viewer, true);

					rowRangeDrag = true;
					dragStartY = y;
					activeRange = new NinePatchInterval((y - imageTop) / ImageCanvas.getScale(viewer), false);
					ImageCanvas.getSelection(viewer).addRowRange(activeRange);
					repaint = true;
				}

				if (rowRangeDrag && kind.equals(MouseEventKind.mouseDragged))
				{
					int start = (dragStartY - imageTop) / ImageCanvas.getScale(viewer);
					int end = (y - imageTop) / ImageCanvas.getScale(viewer);

					activeRange.setStart(Math.max(0, Math.min(start, end)));
					activeRange.setEnd(Math.min(image.getHeight() - 1, Math.max(start, end)));
					repaint = true;
				}
				else if (rowRangeDrag && kind.equals(MouseEventKind.mouseReleased))
				{
					ImageCanvas.setDragging(viewer, false);

					rowRangeDrag = false;

					ImageCanvas.commitRows(viewer);
					repaint = true;
					ImageCanvas.commitSelection(viewer);
					ImageCanvas.notifySelection(viewer);
				}
			}
		}

		// A right-button drag in the same margins clears column or row mask bits over the dragged
		// span instead of adding a range. Bits are only ever cleared, so shrinking the span back
		// leaves earlier cleared bits cleared. Release commits the selection but no columns or
		// rows.
		if (SwingUtilities.isRightMouseButton(e))
		{
			if (columnRangeRightDrag || !ImageCanvas.isLocked(viewer))
			{
				if (kind.equals(MouseEventKind.mousePressed) && x > imageLeft && x < imageRight && y < imageTop)
				{
					ImageCanvas.setDragging(viewer, true);

					columnRangeRightDrag = true;

					dragStartX = x;
					rightRange = new NinePatchInterval((x - imageLeft) / ImageCanvas.getScale(viewer), false);
					applyRightMask();
					repaint = true;
				}

				if (columnRangeRightDrag && kind.equals(MouseEventKind.mouseDragged))
				{
					int start = (dragStartX - imageLeft) / ImageCanvas.getScale(viewer);
					int end = (x - imageLeft) / ImageCanvas.getScale(viewer);

					rightRange.setStart(Math.max(0, Math.min(start, end)));
					rightRange.setEnd(Math.min(image.getWidth() - 1, Math.max(start, end)));
					applyRightMask();
					repaint = true;
				}
				else if (columnRangeRightDrag && kind.equals(MouseEventKind.mouseReleased))
				{
					ImageCanvas.setDragging(viewer, false);

					columnRangeRightDrag = false;
					repaint = true;
					ImageCanvas.commitSelection(viewer);
					ImageCanvas.notifySelection(viewer);
				}
			}

			if (rowRangeBottomDrag || !ImageCanvas.isLocked(viewer))
			{
				if (kind.equals(MouseEventKind.mousePressed) && y > imageTop && y < imageBottom && x < imageLeft)
				{
					ImageCanvas.setDragging(viewer, true);

					rowRangeBottomDrag = true;
					dragStartY = y;
					rightRange = new NinePatchInterval((y - imageTop) / ImageCanvas.getScale(viewer), false);
					applyLeftMask();
					repaint = true;
				}

				if (rowRangeBottomDrag && kind.equals(MouseEventKind.mouseDragged))
				{
					int start = (dragStartY - imageTop) / ImageCanvas.getScale(viewer);
					int end = (y - imageTop) / ImageCanvas.getScale(viewer);

					rightRange.setStart(Math.max(0, Math.min(start, end)));
					rightRange.setEnd(Math.min(image.getHeight() - 1, Math.max(start, end)));
					applyLeftMask();
					repaint = true;
				}
				else if (rowRangeBottomDrag && kind.equals(MouseEventKind.mouseReleased))
				{
					ImageCanvas.setDragging(viewer, false);

					rowRangeBottomDrag = false;

					repaint = true;
					ImageCanvas.commitSelection(viewer);
					ImageCanvas.notifySelection(viewer);
				}
			}
		}

		// No zone claimed the event, so the default cursor is restored; the new-span branches also
		// end here.
		viewer.setCursor(Cursor.getDefaultCursor());

		return repaint;
	}

	/**
	 * Clears each column mask entry from rightRange start to end inclusive, packs the array with
	 * BitMasks.toBits into the selection, then signals a change. Indices outside the mask array
	 * throw ArrayIndexOutOfBoundsException. If the guard array is set, it returns after the first
	 * entry without storing the mask.
	 */
	private void applyRightMask() {
        final GuardException[] handlerArray = ImageEditorPanel.getHandlerArray();

		boolean[] columnMask = ImageCanvas.getColumnMask(viewer);

		for (int i = rightRange.getStart(); i <= rightRange.getEnd(); i++)
		{
			columnMask[i] = false;

		    if (handlerArray != null)
		    {
		        return;
            }
            if (handlerArray != null)
            {
                break;
            }
        }

		ImageCanvas.getSelection(viewer).setColumnMask(BitMasks.toBits(columnMask));
		ImageCanvas.notifyChanged(viewer);
	}

	/**
	 * Row counterpart of applyRightMask: clears the row mask entries covered by rightRange, stores
	 * the packed bits on the selection and signals a change, with the same early return when the
	 * guard array is set.
	 */
	private void applyLeftMask()
	{
        final GuardException[] handlerArray = ImageEditorPanel.getHandlerArray();

		boolean[] rowMask = ImageCanvas.getRowMask(viewer);

		for (int i = rightRange.getStart(); i <= rightRange.getEnd(); i++)
		{
			rowMask[i] = false;

    		if (handlerArray != null)
            {
                return;
            }
    		if (handlerArray != null)
            {
                break;
            }
        }

		ImageCanvas.getSelection(viewer).setRowMask(BitMasks.toBits(rowMask));
		ImageCanvas.notifyChanged(viewer);
	}
}
