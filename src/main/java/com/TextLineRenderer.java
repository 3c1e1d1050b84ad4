/*
 * Paints one text run in layers through ActionTarget: plain text first, then search matches, then
 * the selection, then the highlight. Each later pass draws over the earlier ones with a style
 * derived from the run's attributes. notifyMoveAll gives the whole run the highlight style when
 * the highlight clip covers it, then adds the selection on top. notifyResize repaints the line
 * from topStart to lineWidth with a space-filled CharSlice through notifyMoveAll. The owner's
 * paintingMatches and paintingHighlight flags are raised only around their own passes.
 */
package com;

import java.awt.Graphics2D;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class TextLineRenderer implements ItemLayoutListener {
	final ActionTarget owner;
	final Graphics2D graphics;

	/**
	 * Read once from the owner's column count at construction, so later changes to that count are
	 * not picked up here.
	 */
	int lineWidth;

	TextLineRenderer(ActionTarget owner, Graphics2D graphics) {
		this.owner = owner;
		this.graphics = graphics;
		lineWidth = owner.getColumnCount();
	}

	@Override
	public void notifyMove(int start, int end, @NotNull Document3 initialAttributes, @NotNull CharSlice text, int offset) {
        boolean z = true;
        end -= offset;
        ActionTarget.paintText(owner, start, end, initialAttributes, text, graphics);
        if (ActionTarget.getTextMatcher(owner) != null) {
            List<Pair2<Integer, Integer>> matches = ActionTarget.getTextMatcher(owner).findRanges(text);
            if (matches != null) {
                owner.paintingMatches = true;
                Iterator<Pair2<Integer, Integer>> iterator = matches.iterator();
                while (iterator.hasNext()) {
                    Pair2<Integer, Integer> match = iterator.next();
                    Document3 matchStyle = ActionTarget.getMatchStyle(owner, initialAttributes);
                    CharSlice matchText = text.sliceRange(match);
                    // match.first is relative to the run, so adding start gives the column: with
                    // start 10 and match.first 3, painting begins at column 13.
                    ActionTarget.paintText(owner, start + match.first, end, matchStyle, matchText, graphics);
                }
                owner.paintingMatches = false;
            }
        }
        if (ActionTarget.getSelection(owner) != null) {
            Pair2<Integer, Integer> id = ActionTarget.getSelection(owner).clip(start, end + owner.yOffset, text.length());
            if (id != null) {
                Document3 style = ActionTarget.getSelectionStyle(owner, initialAttributes);
                // The clipped pair's first value is a column, and subtracting start turns it into
                // an index into text: with start 10 and id.first 14, the slice begins at index 4.
                ActionTarget.paintText(owner, id.first, end, style, text.slice(id.first - start, id.second), graphics);
            }
        }
        if (ActionTarget.getHighlight(owner) != null) {
            Pair2<Integer, Integer> id2 = ActionTarget.getHighlight(owner).clip(start, end + owner.yOffset, text.length());
            if (id2 != null) {
                owner.paintingHighlight = z;
                Document3 style2 = ActionTarget.getHighlightStyle(owner, initialAttributes);
                ActionTarget.paintText(owner, id2.first, end, style2, text.slice(id2.first - start, id2.second), graphics);
                owner.paintingHighlight = false;
            }
        }
    }

    @Override
    public void notifyMoveAll(int start, int offset, int spaces, Document3 initialAttributes, CharSlice text, int diff) {
        Object obj = null;
        offset -= diff;
        if (ActionTarget.getHighlight(owner) != null) {
            obj = ActionTarget.getHighlight(owner).clip(spaces, offset + owner.yOffset, lineWidth - spaces);
        }
        Document3 style;
        // When the highlight clip is non-null, the whole run takes the highlight style, and the
        // selection style below is derived from that style.
        if (obj == null) {
            style = initialAttributes;
        } else {
            style = ActionTarget.getHighlightStyle(owner, initialAttributes);
        }
        ActionTarget.paintText(owner, start, offset, style, text, graphics);
        if (ActionTarget.getSelection(owner) != null) {
            Pair2<Integer, Integer> id = ActionTarget.getSelection(owner).clip(start, offset + owner.yOffset, text.length());
            if (id != null) {
                ActionTarget.paintText(owner, id.first, offset, ActionTarget.getSelectionStyle(owner, style), text.slice(id.first - start, id.second), graphics);
            }
        }
    }

    @Override
    public void notifyResize(int topStart, int bottomStart, int newWidth, int diff) {
        // Pads only when the run starts inside the line: with lineWidth 80 and topStart 72, a
        // CharSlice built from ' ' and 8 is painted in the default style.
        if (topStart < lineWidth) {
            notifyMoveAll(topStart, bottomStart, newWidth, Document3.DEFAULT, new CharSlice(' ', lineWidth - topStart), diff);
        }
    }

}
