/*
 * Button that reports a zero preferred size when its page host has no content or is hidden,
 * collapsing it in layout.
 */
package com;

import java.awt.Dimension;

class SecondPageSizeView extends ActionButton {

	final PageHost owner;

	SecondPageSizeView(final PageHost parent, final ThemePanel header) {
		super(header);

		owner = parent;
	}

	@Override
	public Dimension getPreferredSize() {
		return (((owner.content == null) || !owner.visible) ?
				new Dimension(0, 0) : super.getPreferredSize());
	}

}
