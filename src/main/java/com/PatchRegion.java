package com;

/**
 * The kinds of region of a nine-patch image: stretched columns and rows, and the content area.
 */
public enum PatchRegion {
	horizontalStretch, verticalStretch, content
}
