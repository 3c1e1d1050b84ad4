/*
 * Draws a run of characters taken from a shared char array with a fixed color and font. The start
 * index is read from a second source at paint time, and the x position is shifted by the owner's
 * current horizontal offset, so one painter follows later changes to both.
 */
package com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import unnamed.Painter;

class CharsPainter implements Painter {
    final ActionTarget5 owner;
    final Color color;
    final Font font;
    final int textY;
    final int textX;
    /**
     * Supplies the char array; drawing reads it fresh on each paint.
     */
    final CharSlice charsSource;
    /**
     * Supplies a base index that is added to offset to find the first drawn char.
     */
    final CharSlice offsetSource;
    final int offset;
    final int length;

    CharsPainter(final ActionTarget5 owner, final Color color, final Font font, final int textY, final int textX, final CharSlice charsSource, final CharSlice offsetSource, final int offset, final int length) {
        this.owner = owner;
        this.color = color;
        this.font = font;
        this.textY = textY;
        this.textX = textX;
        this.charsSource = charsSource;
        this.offsetSource = offsetSource;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setColor(color);
        g2.setFont(font);
        int y = textY;
        g2.drawChars(charsSource.getChars(), offsetSource.getOffset() + offset, length, textX + owner.xOffset, y);
        // The Graphics passed in is disposed here, so the caller must hand over a context it no
        // longer needs.
        g2.dispose();
    }
}
