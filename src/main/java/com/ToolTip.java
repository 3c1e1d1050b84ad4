package com;

import java.io.Serializable;

/**
 * A tool tip of a dictionary value: its text, how it is shown (anchor), on which side (layout)
 * and after what delay in milliseconds (index).
 */
public class ToolTip implements Serializable, Cloneable {

	private Alignment anchor;
	private Alignment2 layout;
	private Integer index;
	private String text;

	public ToolTip(String text) {
		this(StringDecoder.q(), null, null, text);
	}

	public ToolTip(Integer index, String text) {
		this(StringDecoder.q(), null, index, text);
	}

	public ToolTip(Alignment2 layout, String text) {
		this(StringDecoder.q(), layout, null, text);
	}

	public ToolTip(Alignment2 layout, Integer index, String text) {
		this(StringDecoder.q(), layout, index, text);
	}

	public ToolTip(Alignment anchor, String text) {
		this(anchor, null, null, text);
	}

	public ToolTip(Alignment anchor, Alignment2 layout, Integer index, String text) {
		this.anchor = anchor;
		this.layout = layout;
		this.index = index;
		this.text = text;
	}

	public Alignment getAnchor() {
		return anchor;
	}

	public Alignment2 getLayout() {
		return layout;
	}

	public Integer getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	@Override
	public ToolTip clone() {
		return new ToolTip(anchor, layout, index, text);
	}
}
