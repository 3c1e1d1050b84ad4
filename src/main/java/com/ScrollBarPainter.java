package com;

/**
 * The owner of {@code VisibleFlag}: a scroll bar's painter that paints it as active while its
 * component has the focus. It stands in no file; the files in the build use only this of it.
 */
abstract class ScrollBarPainter {
    boolean active;

    abstract void repaintBar();
}
