package com;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class OwnerRefreshListener extends ComponentAdapter {
	final FileChooserPanel owner;

	OwnerRefreshListener(FileChooserPanel owner){
		this.owner = owner;
	}

	@Override
	public void componentResized(ComponentEvent ce){
		FileChooserPanel.hideSuggestionsOf(owner);
	}

	@Override
	public void componentMoved(ComponentEvent ce){
		FileChooserPanel.hideSuggestionsOf(owner);
	}
}
