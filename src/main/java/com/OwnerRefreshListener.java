/*
 * Asks the caret handler to hide whenever the watched component is resized or moved. Other
 * component events keep ComponentAdapter's empty defaults.
 */
package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class OwnerRefreshListener extends ComponentAdapter {
	final CaretHandler owner;

	OwnerRefreshListener(CaretHandler owner){
		this.owner = owner;
	}

	@Override
	public void componentResized(ComponentEvent ce){
		CaretHandler.requestHide(owner);
	}

	@Override
	public void componentMoved(ComponentEvent ce){
		CaretHandler.requestHide(owner);
	}
}
