package com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.text.View;

/**
 * Utility code for the text layout engine.
 */
final public class TextLayoutUtils implements SwingConstants{

	/**
	 * Comparator used to sort the style spans of a label.
	 */
	private static final Comparator<TextStyle2> spanOrder;

	private static final String[] keys;

	// The keys are stored encrypted in two blocks and decoded at class load.
	static {
		String[] table = new String[18];
		java.util.Arrays.fill(table, "");
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u0005';
		int pos = -1;
		while (true) {
			pos++;
			table[count++] = decode(data.substring(pos, Math.min(pos + chunkLength, data.length())), 50);
			if ((pos += chunkLength) >= dataLength) {
				break;
			}
			chunkLength = data.charAt(pos);
		}
		data = "";
		dataLength = "".length();
		chunkLength = '\t';
		pos = -1;
		while (true) {
			pos++;
			table[count++] = decode(data.substring(pos, Math.min(pos + chunkLength, data.length())), 41);
			if ((pos += chunkLength) >= dataLength) {
				break;
			}
			chunkLength = data.charAt(pos);
		}
		keys = table;
		spanOrder = new DepthComparator();
	}

	private static String decode(String chunk, int key) {
		char[] chars = chunk.toCharArray();
		for (int j = 0; j < chars.length; j++) {
			int mask;
			switch (j % 7) {
			case 0:
				mask = 99;
				break;
			case 1:
				mask = 13;
				break;
			case 2:
				mask = 27;
				break;
			case 3:
				mask = 126;
				break;
			case 4:
				mask = 15;
				break;
			case 5:
				mask = 94;
				break;
			default:
				mask = 35;
				break;
			}
			chars[j] = (char) (chars[j] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}

	/**
	 * Builds the segments for the text of <code>label</code> into
	 * <code>segments</code>. This will always add one segment per
	 * style as well as a segment for each occurrence of a \r, \n or \r\n
	 * combination. The <code>segments</code> array will be cleared before
	 * adding the segments.
	 */
	public static void buildSegments(StyledLabel2 label, List<NamedValue> segments) {
		segments.clear();
		List<TextStyle2> spans = label.getStyleSpans();
		Collections.sort(spans, spanOrder);
		String text = label.getText();
		if (text == null || text.length() == 0) {
			// No text, we don't need segments.
			return;
		}
		int pos = 0;
		for (TextStyle2 span : spans) {
			if (pos >= text.length()) {
				break;
			}
			if (span.getStartIndex() > pos) {
				// Prefix not described by a span
				addLines(text.substring(pos, Math.min(span.getStartIndex(),
						text.length())),
						new TextStyle2(pos, span.getStartIndex() - pos),
						segments);
				pos = span.getStartIndex();
			}
			if (span.getStartIndex() == pos) {
				if (span.getLength() != -1) {
					addLines(text.substring(pos, Math.min(pos + span.getLength(),
							text.length())), span, segments);
					pos += span.getLength();
				} else {
					addLines(text.substring(pos), span, segments);
					pos = text.length();
				}
			}
		}
		if (pos < text.length()) {
			addLines(text.substring(pos, text.length()), new TextStyle2(pos,
					text.length() - pos), segments);
		}
	}

	/**
	 * Adds one or more segments for <code>text</code> with style
	 * <code>style</code> to <code>segments</code>. More than one segment will be
	 * created if <code>text</code> is multiline.
	 */
	private static void addLines(String text, TextStyle2 style, List<NamedValue> segments){
		int newIndex;
		TextStyle2 nextA = new TextStyle2(style);
		int rIndex = text.indexOf('\r');
		int nIndex = text.indexOf('\n');
		while (rIndex >= 0 || nIndex >= 0) {
			if (rIndex >= 0) {
				newIndex = rIndex;
			}
			else {
				newIndex = -1;
			}
			if (nIndex >= 0 && (nIndex < rIndex || newIndex < 0)) {
				newIndex = nIndex;
			}
			String newView = text.substring(0, newIndex);
			TextStyle2 newA = new TextStyle2(nextA);
			newA.setStartIndex(nextA.getStartIndex());
			newA.setLength(newIndex);
			segments.add(new NamedValue(newView, newA));
			int nlen = 1;
			if (text.charAt(newIndex) == '\r' && newIndex + 1 < text.length() &&
					text.charAt(newIndex + 1) == '\n') {
				nlen++;
			}
			newView = text.substring(newIndex, newIndex + nlen);
			newA = new TextStyle2(nextA);
			newA.setStartIndex(nextA.getStartIndex() + newIndex);
			newA.setLength(nlen);
			segments.add(new NamedValue(newView, newA));
			int nextIndex = newIndex + nlen;
			text = text.substring(nextIndex);
			nextA.setStartIndex(nextA.getStartIndex() + nextIndex);
			nextA.setLength(nextA.getLength() - nextIndex);
			rIndex = text.indexOf('\r');
			nIndex = text.indexOf('\n');
		}
		if (text.length() > 0) {
			segments.add(new NamedValue(text, nextA));
		}
	}

	public static Font fontOf(StyledLabel2 armyV) {
		Font font = armyV.getFont();
		if (font == null) {
			font = UIManager.getFont(keys[7]);
		}
		return font;
	}

	/**
	 * Returns the index of the next non-whitespace character after
	 * <code>start</code>. If <code>start</code> is negative, characters
	 * are skipped until the first whitespace has been passed.
	 */
	public static int nextNonSpace(String str, int start) {
		boolean trim = start < 0;
		for (start += 1; start < str.length(); start++) {
			char aChar = str.charAt(start);
			if (aChar != ' ' && aChar != '\t' && aChar != '\r' && aChar != '\n') {
				if (!trim) {
					return start;
				}
			} else {
				trim = false;
			}
		}
		return str.length();
	}

	/**
	 * Scans backwards past the trailing word and the whitespace before it
	 * and returns the index of the preceding non-whitespace character, or -1.
	 */
	public static int lastNonSpace(String str) {
		boolean trim = false;

		for (int counter = str.length() - 1; counter >= 0; counter--) {
			char aChar = str.charAt(counter);

			if (!trim) {
				if (aChar == ' ' || aChar == '\t' || aChar == '\r' ||
						aChar == '\n') {
					trim = true;
				}
				continue;
			}
			if (aChar != ' ' && aChar != '\t' && aChar != '\r' && aChar != '\n')
				return counter;
		}

		return -1;
	}

	/**
	 * Calculates the bounds of the text in <code>textR</code> and icon in
	 * <code>iconR</code> and returns the text to draw. A null
	 * <code>text</code> is returned as an empty string.
	 *
	 * @param c The component, may be null.
	 * @param text The text to display.
	 * @param icon The icon to display.
	 * @param valignment Value of vertical alignment.
	 * @param halignment Value of horizontal alignment.
	 * @param vtextPosition Value of vertical text position.
	 * @param htextPosition Value of horizontal text position.
	 * @param viewR Bounds to layout the text and icon in.
	 * @param iconR Bounds of the icon.
	 * @param textR Bounds for the text.
	 * @param iconTextGap Distance between image and text.
	 *
	 * @return The text to display.
	 */
	public static String layoutTextFor(StyledLabel2 c, String text, Icon icon,
			int valignment, int halignment,
			int vtextPosition, int htextPosition,
			Rectangle viewR, Rectangle iconR,
			Rectangle textR, int iconTextGap) {
		boolean ltr = (c == null || c.getComponentOrientation().isLeftToRight());
		switch (halignment) {
		case LEADING:
			halignment = (ltr ? LEFT : RIGHT);
			break;
		case TRAILING:
			halignment = (ltr ? RIGHT : LEFT);
			break;
		}
		switch (htextPosition) {
		case LEADING:
			htextPosition = (ltr ? LEFT : RIGHT);
			break;
		case TRAILING:
			htextPosition = (ltr ? RIGHT : LEFT);
			break;
		}

		return doLayout(c, text, icon, valignment, halignment, vtextPosition,
				htextPosition, viewR, iconR, textR, iconTextGap);
	}

	public static String layoutText(String text, Icon icon,
			int valignment, int halignment,
			int vtextPosition, int htextPosition,
			Rectangle viewR, Rectangle iconR,
			Rectangle textR, int iconTextGap) {
		return doLayout(null, text, icon, valignment, halignment, vtextPosition,
				htextPosition, viewR, iconR, textR, iconTextGap);
	}

	private static String doLayout(StyledLabel2 c, String text, Icon icon,
			int valignment, int halignment,
			int vtextPosition, int htextPosition,
			Rectangle viewR, Rectangle iconR,
			Rectangle textR, int iconTextGap) {
		if (icon != null) {
			iconR.width = icon.getIconWidth();
			iconR.height = icon.getIconHeight();
		}
		else {
			iconR.width = iconR.height = 0;
		}
		boolean textIsEmpty = (text == null || text.equals(""));
		int gap;
		View v = null;
		if (textIsEmpty) {
				textR.width = textR.height = 0;
				text = "";
				gap = 0;
		} else {
			gap = (icon == null) ? 0 : iconTextGap;
			v = (c != null) ? (View) c.getClientProperty(keys[3]) : null;
			int textWidth;
			if (htextPosition == CENTER){
				textWidth = viewR.width;
			}else{
				textWidth = viewR.width - (iconR.width + gap);
			}
			if (v != null) {
	            textR.width = Math.min(textWidth, (int) v.getPreferredSpan(View.X_AXIS));
	            textR.height = (int) v.getPreferredSpan(View.Y_AXIS);
	        }
	   }

		if (vtextPosition == TOP) { // if text is above the icon
			textR.y = (htextPosition != CENTER ? 0 : -(textR.height + gap));
		} else if (vtextPosition == CENTER) { // if text is vertically centered
			textR.y = iconR.height / 2 - textR.height / 2;
		} else { // if text is below the icon
			textR.y = (htextPosition != CENTER ? (iconR.height - textR.height) : (iconR.height + gap));
		}

		if (htextPosition == LEFT) {// if icon is to right of text
			textR.x = -(textR.width + gap);
		} else if (htextPosition == CENTER) { // if text is horizontally centered
			textR.x = iconR.width / 2 - textR.width / 2;
		} else { // if icon is to left of text
			textR.x = iconR.width + gap;
		}

		int labelR_x = Math.min(iconR.x, textR.x);
		int labelR_width = Math.max(iconR.x + iconR.width, textR.x + textR.width)
				- labelR_x;
		int labelR_y = Math.min(iconR.y, textR.y);
		int labelR_height = Math.max(iconR.y + iconR.height, textR.y +
				textR.height) -
				labelR_y;

		// Alignment
		int dx;
		int dy;
		if (valignment == TOP) { // if aligned to top of box
			dy = viewR.y - labelR_y;
		} else if (valignment == CENTER) { // if vertically centered in the box
			dy = viewR.y + viewR.height / 2 - (labelR_y + labelR_height / 2);
		} else { // if aligned to bottom of box
			dy = (viewR.y + viewR.height) - (labelR_y + labelR_height);
		}

		if (halignment == LEFT) { // if left aligned
			dx = viewR.x - labelR_x;
		} else if (halignment == RIGHT) { // if right aligned
			dx = (viewR.x + viewR.width) - (labelR_x + labelR_width);
		} else { // if horizontally centered in the box
			dx = viewR.x + viewR.width / 2 - (labelR_x + labelR_width / 2);
		}

		// Translate textR and iconR by dx,dy.
		textR.x += dx;
		textR.y += dy;

		iconR.x += dx;
		iconR.y += dy;

		int ad = viewR.height / 2;
		Insets insets = (c != null) ? c.getInsets() : null;

		int breakWidth = viewR.x;

		int clippedWidth = viewR.width - iconR.width;
		if (htextPosition == CENTER) {
			if (viewR.width < textR.width) {
				iconR.x = (breakWidth + clippedWidth) / 2;
			} else {
				iconR.x = textR.x + (textR.width - iconR.width) / 2;
			}
		}else if (iconR.x < breakWidth) {
			textR.x += (breakWidth - iconR.x);
			iconR.x = breakWidth;
		} else if (iconR.x > clippedWidth && halignment != LEFT) {
			textR.x -= (iconR.x - clippedWidth);
			iconR.x = clippedWidth;
		}

		if (insets != null) {
			ad -= (insets.bottom + insets.top) / 2;
		}
		if (icon != null) {
			ad -= icon.getIconHeight() / 2;
		}

		if (valignment == TOP) {
			iconR.y = Math.min(ad, iconR.y);
		} else if (valignment == BOTTOM) {
			iconR.y = Math.max(ad, iconR.y);
		}
		return text;
	}

	/**
	 * Extracts the styles of <code>text</code> into <code>styles</code>.
	 */
	public static String extractStyles(String text, List<TextStyle2> styles) {
		int openTagIndex = indexOf(text, "", 0);
		if (openTagIndex == -1) {
			return text;
		}
		String newText = "";
		while (openTagIndex != -1) {
			int closeTagIndex = indexOf(text, "", openTagIndex + 1);
			if (closeTagIndex == -1) {
				// Unclosed tag, the rest is kept as plain text.
				break;
			}
			NamedValue nv = parseStyleTag(text.substring(openTagIndex + 1,
					closeTagIndex));
			if (nv != null) {
				String prefix = newText + text.substring(0, openTagIndex);
				nv.getValue().setStartIndex(prefix.length());
				styles.add(nv.getValue());
				newText = prefix + nv.getName();
			} else {
				// Not a style tag, keep the text as is.
				newText += text;
			}
			text = text.substring(closeTagIndex + 1);
			openTagIndex = indexOf(text, "", 0);
		}
		newText += text;
		return newText;
	}

	private static int indexOf(String s, String pattern, int startIndex) {
	    return s.indexOf(pattern, startIndex);
	}

	/**
	 * Parses a style tag into its text and the style applied to it.
	 */
	private static NamedValue parseStyleTag(String value) {
		int endOfNameIndex = value.indexOf("");
		if (endOfNameIndex == -1) {
			// Invalid, name is required
			return null;
		}
		try {
			String name = value.substring(0, endOfNameIndex);
			boolean sawPlain = false;
			boolean sawBold = false;
			boolean sawItalic = false;
			Color foreground = null;
			Color shadowColor = null;
			List<TextStyle> styles = new ArrayList<TextStyle>();
			StringTokenizer tokens = new StringTokenizer(value.substring(
					endOfNameIndex + 1), "", false);
			while (tokens.hasMoreTokens()) {
				String token = tokens.nextToken();
				if (token.equals("") || token.equals(keys[5])) {
					sawPlain = true;
				} else if (token.equals("") || token.equals(keys[12])) {
					sawBold = true;
				} else if (token.equals("") || token.equals(keys[9])) {
					sawItalic = true;
				} else if (token.equals("") || token.equals(keys[10])) {
					styles.add(TextStyle.underlined);
				} else if (token.equals(keys[13]) || token.equals(keys[2]) ||
						token.equals(keys[11])) {
					styles.add(TextStyle.superscript);
				} else if (token.equals(keys[8]) || token.equals(keys[15]) ||
						token.equals(keys[16])) {
					styles.add(TextStyle.subscript);
				} else if (token.equals("") || token.equals(keys[6])) {
					styles.add(TextStyle.strikeThrough);
				} else if (token.equals(keys[1]) || token.equals(keys[4])) {
					styles.add(TextStyle.doubleStrikeThrough);
				} else if (token.startsWith("") ||
						token.startsWith(keys[0]) ||
						token.startsWith("") ||
						token.startsWith(keys[17])) {
					Color color = parseColor(token);
					if (color != null) {
						foreground = color;
					}
				} else if (token.startsWith("") ||
						token.startsWith(keys[14])) {
					Color color = parseColor(token);
					if (color != null) {
						shadowColor = color;
					}
				}
			}
			// Font style, -1 when none was given.
			int fontStyle = -1;
			if (sawBold && sawItalic) {
				fontStyle = Font.BOLD | Font.ITALIC;
			} else if (sawBold) {
				fontStyle = Font.BOLD;
			} else if (sawItalic) {
				fontStyle = Font.ITALIC;
			} else if (sawPlain) {
				fontStyle = Font.PLAIN;
			}
			TextStyle[] ts = styles.toArray(new TextStyle[styles.size()]);
			return new NamedValue(name, new TextStyle2(0, name.length(), fontStyle,
					foreground, shadowColor, ts));
		} catch (Throwable t) {
			// Problem creating style, likely not a real style.
		}
		return null;
	}

	/**
	 * Returns the Color represented by the String <code>value</code>.
	 */
	private static Color parseColor(String value) {
		int start = value.indexOf("");
		int end = value.lastIndexOf("");
		if (start == -1 || end == -1) {
			return null;
		}
		try {
			return ColorConverter.parseColor(value.substring(start + 1, end));
		} catch (Throwable t) {
			// Not a color.
		}
		return null;
	}
}
