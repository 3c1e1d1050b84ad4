/*
 * Contract for an item drawn onto an ImageSequencePanel, with checks for paintability and
 * visibility alongside the paint call.
 */
package com;

import java.awt.Graphics2D;

public interface ItemPainter {
    long getPaintId();

    boolean isPaintable();

    boolean isVisibleItem(ImageSequencePanel imageSequencePanel);

    void paintItem(Graphics2D graphics2D, ImageSequencePanel imageSequencePanel);
}
