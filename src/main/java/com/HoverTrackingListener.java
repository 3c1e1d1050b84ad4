package com;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Tracks the current hover cell in the table via mouse events and notifies the renderer
 * of hover changes.
 */
class HoverTrackingListener extends MouseAdapter {

    /** Owning composite table holder. */
    final TableHolder owner;

    /**
     * Creates a hover tracker for the supplied table composite.
     *
     * @param owner outer table holder managing renderers and bounds
     */
    HoverTrackingListener(TableHolder owner) {
        this.owner = owner;
    }

    /**
     * Updates hover state on mouse move.
     *
     * @param e mouse event
     */
    @Override
    public void mouseMoved(MouseEvent e) {
        updateHover(e);
    }

    /**
     * Updates hover state during drag operations.
     *
     * @param e mouse event
     */
    @Override
    public void mouseDragged(MouseEvent e) {
        updateHover(e);
    }

    /**
     * Clears hover when the cursor exits the table area.
     *
     * @param e mouse event
     */
    @Override
    public void mouseExited(MouseEvent e) {
        clearHover();
    }

    /**
     * Determines if hover changed for the event location and notifies the renderer if needed.
     *
     * @param e mouse event currently under the pointer
     */
    private void updateHover(MouseEvent e) {
        boolean flag = JTableComponent.readFlag();

        Point current = e.getPoint();
        Point next = new Point(TableHolder.getColumnView(owner).columnAtPoint(current),
                TableHolder.getRowView(owner).rowAtPoint(current));
        if (next.x != -1 && next.y != -1) {
            if (BoundsUtil.isEqual(owner.hoverCell, next)) {
                return;
            }
            setHover(owner.hoverCell, next);
            if (flag) {
                return;
            }
        }
        clearHover();
    }

    /**
     * Clears the current hover, if any.
     */
    private void clearHover() {
        if (owner.hoverCell != null) {
            setHover(owner.hoverCell, null);
        }
    }

    /**
     * Applies a hover change and passes the previous and new cell to the renderer.
     *
     * @param prev previous hover location (or null)
     * @param next new hover location (or null)
     */
    private void setHover(Point prev, Point next) {
        owner.hoverCell = next;
        final ComponentRenderer hr = owner.getRenderer();
        if (hr != null) {
            final int prevRow = prev != null ? prev.y : -1;
            final int prevCol = prev != null ? prev.x : -1;
            final int nextRow = next != null ? next.y : -1;
            final int nextCol = next != null ? next.x : -1;
            hr.layoutComponent(TableHolder.getTarget(owner), prevRow, prevCol, nextRow, nextCol);
        }
    }
}
