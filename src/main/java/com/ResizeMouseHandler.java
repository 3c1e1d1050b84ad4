/*
 * Lets the user resize a LabelWrapper by dragging its border. The pointer position picks one of
 * eight 12×12 hot zones, which is stored on the target as an edge code along with a matching
 * cursor. A left-button press on a zone sets the resizing flag, each drag turns the screen
 * movement since the last event into extra width and height, and a release clears the flag. All of
 * this state lives on the target through LabelWrapper's static accessors.
 */
package com;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ResizeMouseHandler extends MouseAdapter {
    final LabelWrapper target;

    ResizeMouseHandler(LabelWrapper target) {
        this.target = target;
    }

    /**
     * Edge codes run clockwise from the top: 1 N, 2 NE, 3 E, 4 SE, 5 S, 6 SW, 7 W, 8 NW, and -1
     * for none. Zones sit at the corners and at the edge midpoints; at width 100 the top-middle
     * zone covers x 44 to 55.
     */
    private void updateCursor(MouseEvent event) {
        String[] guard = LayoutConfig.getGuard();
        if (new Rectangle(0, 0, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 8);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        if (new Rectangle(this.target.getWidth() / 2 - 6, 0, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 1);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        if (new Rectangle(this.target.getWidth() - 12, 0, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 2);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        if (new Rectangle(0, this.target.getHeight() / 2 - 6, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 7);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        if (new Rectangle(this.target.getWidth() - 12, this.target.getHeight() / 2 - 6, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 3);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        if (new Rectangle(0, this.target.getHeight() - 12, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 6);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        if (new Rectangle(this.target.getWidth() / 2 - 6, this.target.getHeight() - 12, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 5);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        if (new Rectangle(this.target.getWidth() - 12, this.target.getHeight() - 12, 12, 12).contains(event.getPoint())) {
            LabelWrapper.setResizeEdge(this.target, 4);
            this.target.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
            if (guard == null) {
                return;
            }
        }

        // When no zone has returned early, the edge is cleared to -1 and the default cursor is
        // restored.
        LabelWrapper.setResizeEdge(this.target, -1);
        this.target.setCursor(Cursor.getDefaultCursor());
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        this.updateCursor(event);
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // The edge is refreshed first so the check uses the zone under the press point. Only the
        // left button starts resizing, but the position is recorded for any button.
        this.updateCursor(event);
        if (SwingUtilities.isLeftMouseButton(event) && LabelWrapper.getResizeEdge(this.target) != -1) {
            LabelWrapper.setResizing(this.target, true);
        }

        LabelWrapper.setLastX(this.target, event.getXOnScreen());
        LabelWrapper.setLastY(this.target, event.getYOnScreen());
    }

    @Override
    public void mouseDragged(MouseEvent event) {
        // The edge keeps its press-time value during a drag because updateCursor is not called
        // here. A last coordinate of -1 is treated as no recorded position.
        if (LabelWrapper.isResizing(this.target) && LabelWrapper.getLastX(this.target) != -1 && LabelWrapper.getLastY(this.target) != -1) {
            // Horizontal movement is doubled and signed by side: N and S give 0, west edges (8, 7,
            // 6) give +1 and east edges give -1. For example, on edge 3 a move right by 5 px gives
            // -5 * 2 * -1 = +10 width.
            LabelWrapper.addExtraWidth(this.target, (LabelWrapper.getLastX(this.target) - event.getXOnScreen()) * 2 * (LabelWrapper.getResizeEdge(this.target) != 1 && LabelWrapper.getResizeEdge(this.target) != 5 ? (LabelWrapper.getResizeEdge(this.target) != 8 && LabelWrapper.getResizeEdge(this.target) != 7 && LabelWrapper.getResizeEdge(this.target) != 6 ? -1 : 1) : 0));
            // Extra width is clamped at zero.
            LabelWrapper.setExtraWidth(this.target, Math.max(LabelWrapper.getExtraWidth(this.target), 0));
            // Vertically, W and E give 0, top edges (8, 1, 2) grow when the pointer moves up and
            // bottom edges grow when it moves down; the result is then clamped at zero.
            LabelWrapper.addExtraHeight(this.target, (LabelWrapper.getLastY(this.target) - event.getYOnScreen()) * 2 * (LabelWrapper.getResizeEdge(this.target) != 7 && LabelWrapper.getResizeEdge(this.target) != 3 ? (LabelWrapper.getResizeEdge(this.target) != 8 && LabelWrapper.getResizeEdge(this.target) != 1 && LabelWrapper.getResizeEdge(this.target) != 2 ? -1 : 1) : 0));
            LabelWrapper.setExtraHeight(this.target, Math.max(LabelWrapper.getExtraHeight(this.target), 0));
            this.target.revalidate();
        }

        // The position is stored after every drag, so each delta covers only the movement since
        // the previous event.
        LabelWrapper.setLastX(this.target, event.getXOnScreen());
        LabelWrapper.setLastY(this.target, event.getYOnScreen());
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        if (SwingUtilities.isLeftMouseButton(event)) {
            LabelWrapper.setResizing(this.target, false);
        }

        this.updateCursor(event);
    }
}
