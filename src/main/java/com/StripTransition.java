/*
 * Runs a strip-by-strip transition that paints a panel's secondary image over its current image.
 * onStart reads the settings from attributes and resolves mode, direction and side through
 * RandomValues. It then sizes the strips offset array and starts the first strip. Each handle call
 * advances the offsets, rebuilds the clip in fill mode, and returns true once every strip has
 * reached its extent. paintItem draws from the same strips, clip, mode, direction and side fields,
 * so onStart has to run before either handle or paintItem.
 */
package com;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

import support.GuardException;

public class StripTransition extends AbstractStateful {
	private static final String[] strings;
	private int stripSize;
	private int minSize;
	private int depth;
	private boolean fading;
	private TransitionMode2 mode;
	private Direction direction;
	private Side side;
	/**
	 * Progress per strip, from 0 (not started) up to the value getExtent returns. Index 0 is the
	 * top or left strip.
	 */
	private int[] strips;
	/**
	 * Union of the revealed strip areas, used only in fill mode.
	 */
	private Shape clip;
	
	static {
		// Decodes the string table: two encoded parts, each split into length-prefixed chunks.
		String[] rawStrings = new String[12];
		java.util.Arrays.fill(rawStrings, "");
		int stringIndex = 0;
		String string = "";
		int stringLen = string.length();
		int chunkSize = 12;
		int position = -1;
		int streamKey = 52;
		boolean lastPart = false;
		
		while (true) {
			position++;
			char[] chars = string.substring(position, Math.min(position + chunkSize, string.length())).toCharArray();
			
			for (int charIdx = 0; charIdx < chars.length; charIdx++) {
				int shiftAmount;
				
				switch (charIdx % 7) {
					case 0:
						shiftAmount = 100;
						break;
					case 1:
						shiftAmount = 95;
						break;
					case 2:
						shiftAmount = 75;
						break;
					case 3:
						shiftAmount = 44;
						break;
					case 4:
						shiftAmount = 51;
						break;
					case 5:
						shiftAmount = 117;
						break;
					default:
						shiftAmount = 17;
				}
				
				// Each character is XORed with the part's key combined with a value that repeats
				// every seven positions.
				chars[charIdx] = (char) (chars[charIdx] ^ (streamKey ^ shiftAmount));
			}
			
			String result = new String(chars);
			result = result.intern();
			
			rawStrings[stringIndex] = result;
			stringIndex++;
			position += chunkSize;
			
			if (position < stringLen) {
				// The character that follows a chunk gives the length of the next chunk. When a
				// part runs out, the loop switches to the second part and then stops.
				chunkSize = string.charAt(position);
				continue;
			}
			
			if (lastPart) {
				break;
			}
			
			string = "";
			stringLen = string.length();
			chunkSize = 12;
			position = -1;
			streamKey = 41;
			lastPart = true;
		}
		
		strings = rawStrings;
	}
	
	public int getStripSize() {
		return getAttribute(strings[7], 80).intValue();
	}
	
	public void setStripSize(final int stripSize) {
		putAttribute(strings[8], stripSize);
	}
	
	public int getMinSize() {
		return getAttribute(strings[3], 1).intValue();
	}
	
	public void setMinSize(final int minSize) {
		putAttribute(strings[4], minSize);
	}
	
	public int getDepth() {
		return getAttribute(strings[11], 4).intValue();
	}
	
	public void setDepth(final int depth) {
		putAttribute(strings[2], depth);
	}
	
	public boolean isFading() {
		return getAttribute(strings[10], true).booleanValue();
	}
	
	public void setFading(final boolean fading) {
		putAttribute(strings[5], fading);
	}
	
	public TransitionMode2 getMode3() {
		return getAttribute(strings[0], TransitionMode2.random);
	}
	
	public void setMode(final TransitionMode2 mode) {
		putAttribute(strings[9], mode);
	}
	
	public Side getSide() {
		return getAttribute(strings[6], Side.random);
	}
	
	public void setSide(final Side side) {
		putAttribute(strings[1], side);
	}
	
	@Override
	public void onStart(final ImageSequencePanel panel) {
		this.stripSize = getStripSize();
		this.minSize = getMinSize();
		this.depth = getDepth();
		
		this.fading = isFading();
		this.mode = RandomValues.randomize(getMode3());
		this.direction = RandomValues.randomize(getMode());
		this.side = RandomValues.randomize(getSide());
		
		int length = direction.isVertical() ? panel.getHeight() : panel.getWidth();
		
		// Rounds the length up to a whole number of strips. Example: height 500 with stripSize 80
		// gives 480 + 80 = 560, which makes 7 strips. The last strip then hangs 60 pixels past the
		// edge, and paintItem clamps it.
		if (length % this.stripSize != 0) {
			length = length / this.stripSize * this.stripSize + this.stripSize;
		}
		
		final int numStrips = length / this.stripSize;
		this.strips = new int[numStrips];
		
		for (int index = 0; index < numStrips; index++) {
			this.strips[index] = 0;
		}
		
		// The first strip to move sits at the side the transition starts from.
		if (direction.equals(Direction.right) || direction.equals(Direction.down)) {
			// Seeds one strip so handle has something moving. Outside slide mode the seed is
			// min(depth, stripSize), for example 4.
			this.strips[0] = nextOffset(panel, 0);
		} else {
			this.strips[numStrips - 1] = nextOffset(panel, 0);
		}
		
		if (mode.equals(TransitionMode2.fill)) {
			clip = buildClip(strips, panel);
		}
		
		panel.repaint();
	}
	
	@Override
	public boolean handle(final ImageSequencePanel panel) {
		final int extent = getExtent(panel);
		boolean done = true;
		final int stripIndexLimit = strips.length;
		
		for (int ix = 0; ix < stripIndexLimit; ix++) {
			final int offset = strips[ix];
			
			// Finished strips are skipped, and they leave done unchanged.
			if (offset >= extent) {
				continue;
			}
			
			// A strip that has started keeps advancing. A strip still at 0 starts only when
			// shouldHoldStrip allows it, which staggers the strips into a wave.
			if (strips[ix] > 0) {
				strips[ix] = nextOffset(panel, strips[ix]);
			} else if (shouldHoldStrip(ix, strips, extent)) {
				strips[ix] = nextOffset(panel, strips[ix]);
			}
			
			// Any strip still below the extent after this step keeps the transition running. This
			// includes strips that have not started yet.
			if ((done) && (strips[ix] < extent)) {
				done = false;
			}
		}
		
		if (mode.equals(TransitionMode2.fill)) {
			clip = buildClip(strips, panel);
		}
		
		if (done) {
			// Clearing clip and mode releases the per-run state once every strip is complete.
			clip = null;
			mode = null;
			return true;
		}
		
		panel.repaint();
		return false;
	}
	
	private int nextOffset(final ImageSequencePanel panel, final int offset) {
		final int extent = getExtent(panel);
		// Clamping to the extent guarantees that the offset >= extent test in handle is eventually
		// met.
		return Math.min(offset + slideSize(offset, extent), extent);
	}
	
	private int getExtent(final ImageSequencePanel panel) {
		return mode.equals(TransitionMode2.slide)
				? direction.isAxisVertical()
				? panel.getHeight()
				: panel.getWidth()
				: stripSize;
	}
	
	private int slideSize(final int offset, final int extent) {
		// In slide mode the step shrinks as the strip nears the end, and minSize keeps it moving.
		// Example with depth 4, minSize 1 and extent 500: at offset 375 the step is
		// round(4*sqrt(0.25)) = 2. At offset 495 it is round(4*0.1) = 0, raised to 1. Other modes
		// use a constant step of depth.
		return mode.equals(TransitionMode2.slide)
				? Math.max(minSize,
				Math.round(depth * (float) Math.sqrt((float) (extent - offset) / extent)))
				: depth;
	}
	
	// A resting strip starts moving once one of the preceding strips has advanced far enough.
	private boolean shouldHoldStrip(final int stripIndex, final int[] strips, final int extent) {
		// For right or down the strip follows its lower-index neighbours, otherwise its
		// higher-index ones. It starts once the strip one, two or three places ahead passes a
		// quarter, a half or three quarters of the extent. Example with extent 80: the previous
		// strip must exceed 20.
		if ((direction.equals(Direction.right)) || (direction.equals(Direction.down))) {
			return (stripIndex > 0) && (strips[(stripIndex - 1)] > extent / 4)
					|| ((stripIndex > 1) && (strips[(stripIndex - 2)] > extent * 2 / 4))
					|| ((stripIndex > 2) && (strips[(stripIndex - 3)] > extent * 3 / 4));
		}
		
		return (stripIndex < strips.length - 1) && (strips[(stripIndex + 1)] > extent / 4)
				|| ((stripIndex < strips.length - 2) && (strips[(stripIndex + 2)] > extent * 2 / 4))
				|| ((stripIndex < strips.length - 3) && (strips[(stripIndex + 3)] > extent * 3 / 4));
	}
	
	private Shape buildClip(final int[] strips, final ImageSequencePanel panel) {
		// Winding rule 0 is even-odd. Each rectangle stays inside its own band, so the rectangles
		// never overlap and the even-odd rule does not cut holes in them.
		final GeneralPath clip = new GeneralPath(0);
		
		for (int index = 0; index < strips.length; index++) {
			if (direction.isVertical()) {
				// The rectangle starts at the strip's band and is as deep as its offset. At offset
				// 0 it is empty.
				clip.append(new Rectangle(0, index * stripSize, panel.getWidth(), strips[index]),
						false);
			} else {
				clip.append(new Rectangle(index * stripSize, 0, strips[index], panel.getHeight()),
						false);
			}
		}
		
		return clip;
	}
	
	@Override
	public void paintItem(final Graphics2D graphics, final ImageSequencePanel panel) {
		final int panelWidth = panel.getWidth();
		final int panelHeight = panel.getHeight();
		final int extent = getExtent(panel);
		
		// The current image always fills the panel first, and the secondary image is layered over
		// it.
		graphics.drawImage(panel.getImage(), 0, 0, panelWidth, panelHeight, null);
		
		final BufferedImage secondaryImage = panel.getSecondaryImage();
		
		if (mode.equals(TransitionMode2.fade)
				|| (mode.equals(TransitionMode2.fill) && fading)) {
			final int stripCount = strips.length;
			
			for (int stripIndex = 0; stripIndex < stripCount; stripIndex++) {
				final int stripOffset = strips[stripIndex];
				
				if (stripOffset > 0) {
					if (direction.isVertical()) {
						final int dx1 = 0;
						final int dy1 = stripIndex * stripSize;
						
						final int dx2 = dx1
								+ panelWidth;
						// In fill-with-fading mode the painted band grows with the offset. In fade
						// mode it covers the whole strip. Either way it is clamped at the panel
						// edge for the rounded-up last strip.
						final int dy2 = dy1
								+ Math.min(panelHeight
										- stripIndex
										* stripSize, mode.equals(TransitionMode2.fill)
										&& fading
										? stripOffset
										: stripSize);
						// In these modes the extent is stripSize, so alpha rises from 0 to 1 as
						// the strip completes. Alpha is only applied while the strip is still
						// partial.
						final float alpha = stripOffset / (float) stripSize;
						final boolean fadingStrip =
								stripOffset < stripSize;
						
						final Composite originalComposite = AlphaPainter
								.applyAlpha(graphics, alpha, fadingStrip);
						
						// The source and destination rectangles are identical, so the secondary
						// image stays aligned with the panel.
						graphics.drawImage(secondaryImage, dx1, dy1, dx2, dy2, dx1,
								dy1, dx2, dy2, null);
						
						AlphaPainter.restoreAlpha(graphics, originalComposite, fadingStrip);
					} else {
						final int dx1 = stripIndex * stripSize;
						final int dy1 = 0;
						
						final int dx2 = dx1
								+ Math.min(panelWidth
										- stripIndex
										* stripSize, mode.equals(TransitionMode2.fill)
										&& fading
										? stripOffset
										: stripSize);
						final int dy2 = dy1 + panelHeight;
						final float alpha = stripOffset / (float) stripSize;
						final boolean fadingStrip =
								stripOffset < stripSize;
						
						final Composite originalComposite = AlphaPainter
								.applyAlpha(graphics, alpha, fadingStrip);
						
						graphics.drawImage(secondaryImage, dx1, dy1, dx2, dy2, dx1,
								dy1, dx2, dy2, null);
						
						AlphaPainter.restoreAlpha(graphics, originalComposite, fadingStrip);
					}
				}
			}
		} else if (mode.equals(TransitionMode2.fill)) {
			// Draws the whole secondary image through the clip built in handle, then puts back the
			// clip that saveClip returned.
			final Shape originalClip = AlphaPainter.saveClip(graphics, clip);
			
			graphics.drawImage(secondaryImage, 0, 0, panelWidth, panelHeight, null);
			AlphaPainter.restoreClip(graphics, originalClip);
		} else if (mode.equals(TransitionMode2.slide)) {
			final int stripCount1 = strips.length;
			
			for (int stripIndex1 = 0; stripIndex1 < stripCount1; stripIndex1++) {
				final int stripOffset1 = strips[stripIndex1];
				
				if (stripOffset1 > 0) {
					int sign;
					
					if (direction.isVertical()) {
						// Side left or right fixes the entry direction, flipped by whether the
						// direction is up. Any other side alternates: even strips use 1 and odd
						// strips use -1.
						sign = (side.equals(Side.left))
								? direction.equals(Direction.up) ? -1 : 1
								: side.equals(Side.right) ? direction
								.equals(Direction.up) ? 1 : -1 : (stripIndex1 % 2 == 0)
								? 1 : -1;
						
						// Shifts the band from fully off-panel to its place. Example with width
						// 400, extent 400 and offset 100: sign 1 gives 100 - 400 = -300, entering
						// from the left. Sign -1 gives 300, entering from the right. At the full
						// extent the result is 0.
						final int dx1 = sign
								* Math.round(panelWidth * (stripOffset1 / (float) extent))
								- sign * panelWidth;
						
						final int dx2 = dx1 + panelWidth;
						final int dy1 = stripIndex1 * stripSize;
						
						final int dy2 = dy1 + Math.min(panelHeight - stripIndex1 * stripSize,
								stripSize);
						final float alpha = stripOffset1 / (float) extent;
						// This local name shadows the field. Alpha is used only while the strip is
						// still sliding.
						final boolean fading = this.fading && (stripOffset1 < extent);
						final int sx1 = 0;
						
						final int sx2 = panelWidth;
						final Composite originalComposite =
								AlphaPainter.applyAlpha(graphics, alpha, fading);
						
						// The source spans the full width of this band, so the whole band slides
						// rather than a cropped piece.
						graphics.drawImage(secondaryImage, dx1, dy1, dx2, dy2, sx1,
								dy1, sx2, dy2, null);
						
						AlphaPainter.restoreAlpha(graphics, originalComposite, fading);
					} else {
						sign = (side.equals(Side.left))
								? direction.equals(Direction.left) ? -1 : 1
								: side.equals(Side.right)
								? direction.equals(Direction.left) ? 1 : -1
								: stripIndex1 % 2 == 0 ? 1 : -1;
						
						final int dx1 = stripIndex1 * stripSize;
						final int dx2 = dx1
								+ Math.min(panelWidth
										- stripIndex1
										* stripSize, stripSize);
						// This is the same offset formula applied to height, so vertical bands
						// slide in from above or below.
						final int dy1 = sign
								* Math.round(panelHeight * (stripOffset1 / (float) extent))
								- sign * panelHeight;
						
						final int dy2 = dy1 + panelHeight;
						final float alpha = stripOffset1 / (float) extent;
						final boolean fadingStrip = (fading) && (stripOffset1 < extent);
						final int sy1 = 0;
						
						final int sy2 = panelHeight;
						final Composite originalComposite =
								AlphaPainter.applyAlpha(graphics, alpha, fadingStrip);
						
						graphics.drawImage(secondaryImage, dx1, dy1, dx2, dy2, dx1,
								sy1, dx2, sy2, null);
						
						AlphaPainter.restoreAlpha(graphics, originalComposite, fadingStrip);
					}
				}
			}
		}
		
		// When GuardException reports state 0, each paint moves TransitionMode2's phase forward by
		// one.
		if (GuardException.getState() == 0) {
			int phase = TransitionMode2.currentPhase();
			TransitionMode2.setPhase(++phase);
		}
	}
}
