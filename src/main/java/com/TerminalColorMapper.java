/*
 * Resolves terminal colors to ARGB: indexed colors 0 to 15 go to the subclass's foreground and
 * background tables, and other colors convert themselves. The static fromIndex maps a 256-color
 * index to a ColorValue, using a built-in table for 16 to 255.
 */
package com;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TerminalColorMapper
{
	private static final ColorValue[] PALETTE;
	/**
	 * Start of the AssertionError message for an out-of-range index.
	 */
	private static final String ASSERT_PREFIX;

	public TerminalColorMapper()
	{
	}

	@NotNull
	public ArgbColor resolveForeground(@NotNull ColorValue color)
	{
		if (color.isIndexed())
		{
			final int index = color.getIndex();
			// Indices outside 0..15 fail here with an AssertionError before the subclass table is
			// read.
			checkIndex(index);
			return foregroundAt(index);
		}
		else
			return color.toColor();
	}

	@NotNull
	public abstract ArgbColor foregroundAt(final int index);

	@NotNull
	public ArgbColor resolveBackground(@NotNull ColorValue color)
	{
		if (color.isIndexed())
		{
			final int index = color.getIndex();
			checkIndex(index);
			return backgroundAt(index);
		}
		else
			return color.toColor();
	}

	@NotNull
	protected abstract ArgbColor backgroundAt(final int index);

	private void checkIndex(int index)
	{
		if (index < 0 || index >= 16)
			throw new AssertionError(ASSERT_PREFIX + index);
	}

	@Nullable
	public static ColorValue fromIndex(int index)
	{
		return index < 16 ? ColorValue.ofIndex(index) : paletteEntry(index);
	}

	@Nullable
	private static ColorValue paletteEntry(int index)
	{
		// Indices of 256 and above give null; index 16 maps to PALETTE[0], which is black.
		return index < 256 ? PALETTE[index - 16] : null;
	}

	/**
	 * Cube levels 0 to 5 map to channel values 0, 95, 135, 175, 215 and 255.
	 */
	private static int channelLevel(int level)
	{
		return level == 0 ? 0 : 40 * level + 55;
	}

	/**
	 * Unlike resolveForeground, this skips the range check, so an indexed color goes straight to
	 * foregroundAt.
	 */
	public ArgbColor resolveFromPalette(ColorValue color)
	{
		if (color.isIndexed())
			return foregroundAt(color.getIndex());
		return color.toColor();
	}

	// Decodes the obfuscated string constant
	static
	{
		char[] chars = "".toCharArray();
		for (int i = 0, length = chars.length; i < length; ++i)
		{
			int key;
			switch (i % 7)
			{
				case 0:
					key = 67;
					break;
				case 1:
					key = 57;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 52;
					break;
				case 4:
					key = 55;
					break;
				case 5:
					key = 63;
					break;
				default:
					key = 117;
					break;
			}
			chars[i] ^= 96 ^ key;
		}
		ASSERT_PREFIX = new String(chars).intern();
	}

	// Indices 16..231 form a 6x6x6 color cube, 232..255 a ramp of 24 grays
	static
	{
		PALETTE = new ColorValue[240];

		// Entry 36r+6g+b; r=5, g=0, b=0 is entry 180, index 196, color (255, 0, 0).
		for (int r = 0; r < 6; ++r)
			for (int g = 0; g < 6; ++g)
				for (int b = 0; b < 6; ++b)
					PALETTE[36 * r + 6 * g + b] = new ColorValue(channelLevel(r), channelLevel(g), channelLevel(b));

		for (int i = 0; i < 24; ++i)
		{
			// Grays run 8, 18, and so on up to 238, for indices 232 to 255.
			final int gray = i * 10 + 8;
			PALETTE[216 + i] = new ColorValue(gray, gray, gray);
		}
	}

}
