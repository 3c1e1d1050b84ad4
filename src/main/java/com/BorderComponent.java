/*
 * Paints a translucent strip whose layout depends on the kind string given to the constructor. It
 * fills the whole area with one translucent color, then draws a horizontal edge line (top or
 * bottom) and a vertical line on one side, with the side mirrored by component orientation. Each
 * instance is registered with DebugInfo when it is built.
 */
package com;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class BorderComponent extends JComponent {

	private final String kind;
	private static final String[] strings;
	static {
		// decodes the string table
		String[] strs = new String[3];
		java.util.Arrays.fill(strs, "");
		int idx = 0;
		String data = "";
		int dataLength = "".length();
		char width = '\u0014';
		int pos = -1;
		while (true) {
			pos++;
			// Each pass takes a chunk as long as the current width and XORs every char with one of
			// seven keys, chosen by its index mod 7 and combined with 2; the char just after the
			// chunk gives the next width.
			char[] chars = data.substring(pos, Math.min(pos + width, data.length())).toCharArray();
			for (int x = 0; x < chars.length; x++) {
				int key;
				switch (x % 7) {
				case 0:
					key = 86;
					break;
				case 1:
					key = 32;
					break;
				case 2:
					key = 101;
					break;
				case 3:
					key = 100;
					break;
				case 4:
					key = 92;
					break;
				case 5:
					key = 97;
					break;
				default:
					key = 87;
					break;
				}
				chars[x] = (char) (chars[x] ^ (2 ^ key));
			}
			strs[idx++] = new String(chars).intern();
			if ((pos += width) >= dataLength) {
				break;
			}
			width = data.charAt(pos);
		}
		strings = strs;
	}

	public BorderComponent(String kind) {
		this.kind = kind;
		DebugInfo.registerComponent(this);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// When FlowGuard.flags() returns non-null, painting stops after the first kind that
		// matches; when it returns null, the later kind comparisons still run.
		String[] guards = FlowGuard.flags();
		super.paintComponent(g);
		boolean leftToRight = getComponentOrientation().isLeftToRight();
		if (kind.equals(strings[0])) {
			// For this kind the vertical line sits on the right edge in left-to-right layouts and
			// on the left edge otherwise.
			int x2 = leftToRight ? getWidth() - 1 : 0;
			g.setColor(DisplayDefaults.transparentLighter);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(DisplayDefaults.transparentLight);
			g.drawLine(0, 0, getWidth() - 1, 0);
			g.drawLine(x2, 0, x2, getHeight() - 1);
			if (guards != null) {
				return;
			}
		}
		if (kind.equals(strings[2])) {
			// This kind mirrors the first one: the vertical line is on the left edge in
			// left-to-right layouts.
			int x2 = leftToRight ? 0 : getWidth() - 1;
			g.setColor(DisplayDefaults.transparentLighter);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(DisplayDefaults.transparentLight);
			g.drawLine(0, 0, getWidth() - 1, 0);
			g.drawLine(x2, 0, x2, getHeight() - 1);
			if (guards != null) {
				return;
			}
		}
		if (kind.equals(strings[1])) {
			int x2 = leftToRight ? 0 : getWidth() - 1;
			g.setColor(DisplayDefaults.transparentLighter);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(DisplayDefaults.transparentLight);
			// Unlike the other two kinds, the horizontal line runs along the bottom edge.
			g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
			g.drawLine(x2, 0, x2, getHeight() - 1);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		// The preferred size is 0x0, so the strip only gets space if its container or layout
		// assigns it.
		return new Dimension(0, 0);
	}

}
