package com;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

/** A label whose text is drawn in styled spans. */
public class StyledLabel2 extends JLabel {
	private final List<TextStyle2> styleSpans = new ArrayList<>();

	public List<TextStyle2> getStyleSpans() {
		return styleSpans;
	}
}
