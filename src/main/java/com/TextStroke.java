/*
 * Stroke that lays the glyphs of a string along the flattened outline of a shape, turning each
 * glyph to the direction of its segment. createStrokedShape walks the path segment by segment and
 * tracks next, the distance left to the next glyph centre; each placed glyph outline is appended
 * to the result path. With stretching, spacing is multiplied by the path length from measureLength
 * divided by the text's logical width. With looping, the glyph index wraps so the text repeats
 * until the path ends.
 */
package com;

import java.awt.Font;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

import support.GuardException;

public class TextStroke implements Stroke {
	private String text;
	private Font font;
	/**
	 * When true, glyph spacing is scaled so the text spans the whole path length.
	 */
	private boolean stretch = false;
	/**
	 * When true, the glyph index wraps to zero, repeating the text along the path.
	 */
	private boolean loop = false;
	/**
	 * Reused for each glyph; setToTranslation resets it before every placement.
	 */
	private AffineTransform transform = new AffineTransform();

	public TextStroke(String s, Font f) {
		// Defaults to stretching to fit, without repeating.
		this(s, f, true, false);
	}

	public TextStroke(String s, Font f, boolean stretchToFit, boolean repeat) {
		text = s;
		font = f;
		stretch = stretchToFit;
		loop = repeat;
	}

	@Override
	public Shape createStrokedShape(Shape shape) {
		// Identity transform, with antialiasing and fractional metrics on.
		FontRenderContext frc = new FontRenderContext(null, true, true);
		GlyphVector gv = font.createGlyphVector(frc, text);
		boolean noTable = ZigzagStroke.getTable() == null;
		GeneralPath gp = new GeneralPath();
		// Curves are flattened to line segments with flatness 1.0, so straight-line lengths
		// measure the path.
		PathIterator it = new FlatteningPathIterator(shape.getPathIterator(null), 1.0);
		float points[] = new float[6];
		float moveX = 0, moveY = 0;
		float lastX = 0, lastY = 0;
		float thisX = 0, thisY = 0;
		int type = 0;
		float advance = 0;
		float next = 0;
		int currentChar = 0;
		int numGlyphs = gv.getNumGlyphs();
		try {
			// Empty text yields an empty path.
			if (numGlyphs == 0)
				return gp;
		} catch (GuardException e) {
			throw passThrough(e);
		}
		float factor;
		try {
			// Example: a path 300 long and text 100 wide give factor 3, tripling the gap between
			// glyph centres.
			factor = stretch ? measureLength(shape) / (float) gv.getLogicalBounds().getWidth() : 1.0f;
		} catch (GuardException e) {
			throw passThrough(e);
		}
		// without the table the loop guard keeps the last distance comparison instead of the glyph index
		int limit = currentChar;
		segments:
		while (limit < numGlyphs && !it.isDone()) {
			type = it.currentSegment(points);
			switch (type) {
				case PathIterator.SEG_MOVETO:
					moveX = lastX = points[0];
					moveY = lastY = points[1];
					gp.moveTo(moveX, moveY);
					// The first glyph centre sits half its advance into the subpath.
					advance = gv.getGlyphMetrics(currentChar).getAdvance() * 0.5f;
					next = advance;
					if (!noTable)
						break;
					GuardException.setCounter(GuardException.getCounter() + 1);
				case PathIterator.SEG_CLOSE:
					// A close segment is handled as a straight line back to the subpath start.
					points[0] = moveX;
					points[1] = moveY;
				case PathIterator.SEG_LINETO:
					thisX = points[0];
					thisY = points[1];
					float dx = thisX - lastX;
					float dy = thisY - lastY;
					float distance = (float) Math.sqrt(dx * dx + dy * dy);
					// Place every glyph whose centre falls inside this segment.
					if (distance >= next) {
						float r = 1.0f / distance;
						float angle = (float) Math.atan2(dy, dx);
						while (currentChar < numGlyphs) {
							limit = distance > next ? 1 : distance == next ? 0 : -1;
							if (noTable)
								continue segments;
							if (limit < 0)
								break;
							Shape glyph = gv.getGlyphOutline(currentChar);
							Point2D p = gv.getGlyphPosition(currentChar);
							float px = (float) p.getX();
							float py = (float) p.getY();
							// Point at distance next along the segment, using the unit direction
							// dx*r, dy*r.
							float x = lastX + next * dx * r;
							float y = lastY + next * dy * r;
							float nextAdvance = advance;
							try {
								// Half the following glyph's advance, or zero after the last
								// glyph.
								advance = currentChar < numGlyphs - 1 ? gv.getGlyphMetrics(currentChar + 1).getAdvance() * 0.5f : 0.0f;
							} catch (GuardException e) {
								throw passThrough(e);
							}
							transform.setToTranslation(x, y);
							transform.rotate(angle);
							// Shift so the glyph's centre, not its origin, lands on the path
							// point.
							transform.translate(-px - nextAdvance, -py);
							gp.append(transform.createTransformedShape(glyph), false);
							// The gap between centres is half of each neighbour's advance, scaled
							// by factor. Example: advances 10 and 12 with factor 1 move next by
							// 11.
							next += (nextAdvance + advance) * factor;
							currentChar++;
							if (loop)
								currentChar %= numGlyphs;
						}
					}
					// Carry the remainder into the next segment; e.g. next 15 on a segment 10 long
					// leaves 5.
					next -= distance;
					lastX = thisX;
					lastY = thisY;
					break;
				default:
			}
			it.next();
			if (!noTable)
				limit = currentChar;
		}
		return gp;
	}

	/**
	 * Sums the straight lengths of the flattened segments, treating a close as a line back to the
	 * subpath start; moves add no length.
	 */
	public float measureLength(Shape s) {
		boolean noTable = ZigzagStroke.getTable() == null;
		FlatteningPathIterator fp = new FlatteningPathIterator(s.getPathIterator(null), 1.0);
		float points[] = new float[6];
		float moveX = 0, moveY = 0;
		float lastX = 0, lastY = 0;
		float thisX = 0, thisY = 0;
		int type = 0;
		float total = 0.0f;
		while (!fp.isDone()) {
			try {
				type = fp.currentSegment(points);
			} catch (GuardException e) {
				throw passThrough(e);
			}
			switch (type) {
				case PathIterator.SEG_MOVETO:
					moveX = lastX = points[0];
					moveY = lastY = points[1];
					if (!noTable)
						break;
				case FlatteningPathIterator.SEG_CLOSE:
					points[0] = moveX;
					points[1] = moveY;
				case PathIterator.SEG_LINETO:
					thisX = points[0];
					thisY = points[1];
					float dx = thisX - lastX;
					float dy = thisY - lastY;
					total += (float) Math.sqrt(dx * dx + dy * dy);
					lastX = thisX;
					lastY = thisY;
					break;
				default:
					break;
			}
			fp.next();
			if (noTable) break;
		}
		return total;
	}

	private static GuardException passThrough(GuardException e) { return e; }
}
