/*
 * Focus flag that stores each focus change in its ScrollBarPainter's active field and then
 * repaints the bar.
 */
package com;

class VisibleFlag extends WeakComponentFlag {
    final ScrollBarPainter painter;

    VisibleFlag(ScrollBarPainter scrollBarPainter) {
        painter = scrollBarPainter;
    }

    @Override
    public void setFocused(boolean active) {
        painter.active = active;
        painter.repaintBar();
    }
}
