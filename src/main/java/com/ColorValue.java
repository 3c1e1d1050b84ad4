package com;

import java.util.Objects;

/**
 * A terminal colour: either an index into the terminal's palette, or a colour of its own.
 */
public final class ColorValue {

	private final int index;
	private final ArgbColor color;

	public ColorValue(int r, int g, int b) {
		this(-1, new ArgbColor(r, g, b));
	}

	private ColorValue(int index, ArgbColor color) {
		this.index = index;
		this.color = color;
	}

	public static ColorValue ofIndex(int index) {
		return new ColorValue(index, null);
	}

	public static ColorValue of(ArgbColor color) {
		return new ColorValue(-1, color);
	}

	public boolean isIndexed() {
		return index >= 0;
	}

	public int getIndex() {
		return index;
	}

	/** The colour of its own; an indexed colour has none (null). */
	public ArgbColor toColor() {
		return color;
	}

	public ArgbColor getColor() {
		return color;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ColorValue && ((ColorValue) o).index == index && Objects.equals(((ColorValue) o).color, color);
	}

	@Override
	public int hashCode() {
		return Objects.hash(index, color);
	}
}
