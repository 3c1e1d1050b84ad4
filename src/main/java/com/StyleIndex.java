package com;

/** The caret's shapes by {@link Handler}: 1 and 2 a block, 3 and 4 an underline, 5 and 6 a bar. */
final class StyleIndex {
	static final int[] values = { 1, 2, 3, 4, 5, 6 };

	private StyleIndex() {
	}
}
