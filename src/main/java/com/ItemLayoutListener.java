/*
 * Callback contract for item layout changes: a move of one item, a move of a run of count items
 * within a document at an offset, and a resize of an area.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ItemLayoutListener {
    void notifyMove(int from, int to, @NotNull Document3 document, @NotNull CharSlice slice, int offset);

    void notifyMoveAll(int from, int to, int count, @NotNull Document3 document, @NotNull CharSlice slice, int offset);

    void notifyResize(int x, int y, int width, int height);
}
