package com;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Objects;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * ScrollBarPainter2
 * <div>
 * Extension of BasicScrollBarUI that paints a mark on the scrollbar track
 * for the entries of the owner's MatchIndex.
 * </div>
 * <div>
 * Each mark is placed in proportion to the entry's start within the
 * scrollbar range. The mark color is taken from the owner's palette for the
 * current theme.
 * </div>
 */

class ScrollBarPainter2 extends BasicScrollBarUI {
    final Document2 owner;
    ScrollBarPainter2(Document2 owner) { this.owner = owner; }
    @Override
    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
        String key = ActionTarget.getLabel();
        super.paintTrack(g, c, trackBounds);
        MatchIndex index = owner.view.getMatches();
        if(index == null) return;
        
        final int min = scrollbar.getModel().getMinimum();
        final int max = scrollbar.getModel().getMaximum();
        final int span = max - min;
        final int h = Math.max(2, trackBounds.height / span);
        
        g.setColor(ColorConverter2.toAwtColor(owner.settings.getPalette().getColor(
                Objects.requireNonNull(owner.settings.getTheme().getName()))));
        // draw a small colored mark per match aligned with its offset in the document.
        for(Object o: index.getEntries()) {
            Tick entry = (Tick) o;
            final int start = entry.getRange().start;
            final int y = trackBounds.height * start / span;
            g.fillRect(trackBounds.x, ( trackBounds.y + y), trackBounds.width, h);
            if(key != null) continue;
            return;
        }
    }
}
