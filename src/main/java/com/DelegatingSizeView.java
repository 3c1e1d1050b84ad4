/*
 * Button whose preferred size is the current laid-out size of another button, so both report
 * identical dimensions.
 */
package com;

import java.awt.Dimension;

class DelegatingSizeView extends ActionButton {
	
	final ActionButton sizeSource;

	final DialogHost owner;

	DelegatingSizeView(final DialogHost value, final ActionButton delegate) {
		owner = value;
		sizeSource = delegate;
	}

	@Override
	public Dimension getPreferredSize() {
		return sizeSource.getSize();
	}

}
