package com;

import java.awt.Rectangle;

/**
 * A lightweight button that is not opaque, does not repaint itself or
 * revalidate its parents, and fires only a few property changes.
 */
public class LightweightLabel extends ToggleButtonBase {
	private static final String[] stringTable;

	static {
		String[] strArray = new String[4];
		java.util.Arrays.fill(strArray, "");
		int index = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = 4;
		int offset = -1;
		int seed = 103;
		boolean secondPart = false;

		// Strings come from two packed sources, each decoded with its own seed
		while (true) {
			offset++;
			char[] cArray = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();

			for (int pos = 0; pos < cArray.length; pos++) {
				cArray[pos] = (char) (cArray[pos] ^ seed ^ switch (pos % 7) {
				case 0 -> 103;
				case 1 -> 93;
				case 2 -> 46;
				case 3 -> 72;
				case 4 -> 73;
				case 5 -> 43;
				default -> 120;
				});
			}

			strArray[index++] = new String(cArray).intern();
			offset += chunkLength;
			if (offset < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			if (secondPart) {
				break;
			}

			packed = "";
			packedLength = "".length();
			chunkLength = 4;
			offset = -1;
			seed = 110;
			secondPart = true;
		}

		stringTable = strArray;
	}

	/** Where the label paints its icon. */
	public interface IconPainter {
		Rectangle getPaintBounds();
	}

	public LightweightLabel() {
		this.setOpaque(false);
	}

	/** Sets the icon; a label that is shown (not only a renderer's stamp) is painted again at once where asked. */
	public void setIcon(javax.swing.Icon icon, boolean paintNow) {
		setIcon(icon);
		if (paintNow) {
			super.repaint();
		}
	}

	/** Where the icon falls inside the label, laid out as a label lays out its icon and text. */
	public IconPainter getIconPainter() {
		return () -> {
			java.awt.Insets insets = getInsets();
			Rectangle view = new Rectangle(insets.left, insets.top, getWidth() - insets.left - insets.right,
					getHeight() - insets.top - insets.bottom);
			Rectangle icon = new Rectangle();
			javax.swing.SwingUtilities.layoutCompoundLabel(this, getFontMetrics(getFont()), getText(), getIcon(),
					getVerticalAlignment(), getHorizontalAlignment(), getVerticalTextPosition(), getHorizontalTextPosition(),
					view, icon, new Rectangle(), getIconTextGap());
			return icon;
		};
	}

	@Override
	public void validate() {
	}

	@Override
	public void invalidate() {
	}

	@Override
	public void repaint() {
	}

	@Override
	public void revalidate() {
	}

	@Override
	public void repaint(long tm, int x, int y, int width, int height) {
	}

	@Override
	public void repaint(Rectangle r) {
	}

	@Override
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		String stringTable0 = stringTable[2];
		if (propertyName == stringTable0 || (propertyName == stringTable[3] || propertyName == stringTable[1])
				&& oldValue != newValue
				&& this.getClientProperty(stringTable[0]) != null) {
			super.firePropertyChange(propertyName, oldValue, newValue);
		}
	}

	@Override
	public void firePropertyChange(String propertyName, byte oldValue, byte newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, char oldValue, char newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, short oldValue, short newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, int oldValue, int newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, long oldValue, long newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, float oldValue, float newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, double oldValue, double newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
	}
}
