package com;

import java.util.Comparator;

/** Orders a label's style spans by where they start in its text. */
class DepthComparator implements Comparator<TextStyle2> {
	@Override
	public int compare(TextStyle2 one, TextStyle2 two) {
		return Integer.compare(one.getStartIndex(), two.getStartIndex());
	}
}
