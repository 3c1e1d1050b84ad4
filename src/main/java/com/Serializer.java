package com;

import java.util.List;

/**
 * Copies of the editor's nine-patch data.
 */
public final class Serializer {

	private Serializer() {
	}

	/** A copy that shares nothing that can change with the original. */
	public static NinePatchImage deepCopy(NinePatchImage patch) {
		return patch.clone();
	}

	/**
	 * A copy whose stretched intervals are joined where they overlap or touch and whose content
	 * insets lie inside the image.
	 */
	public static NinePatchImage normalize(NinePatchImage patch) {
		NinePatchImage copy = patch.clone();
		int w = copy.getImage().getWidth();
		int h = copy.getImage().getHeight();
		copy.setColumnMask(BitMasks.toBits(NinePatchImage.getMask(copy.getColumnRanges(), w)));
		copy.setRowMask(BitMasks.toBits(NinePatchImage.getMask(copy.getRowRanges(), h)));
		java.awt.Insets i = copy.getInsets();
		int left = clamp(i.left, w - 1);
		int top = clamp(i.top, h - 1);
		copy.setRect(top, left, clamp(i.bottom, h - 1 - top), clamp(i.right, w - 1 - left));
		return copy;
	}

	private static int clamp(int value, int max) {
		return Math.max(0, Math.min(value, max));
	}
}
