/*
 * Lifecycle listener that refreshes the date model whenever it is shown; hiding does nothing.
 */
package com;

class TaskListener extends NoOpListener {
	TaskListener(final DateModel owner) {
		this.owner = owner;
	}


	@Override
	public void onShow() {
		this.owner.refresh();
	}


	final DateModel owner;
}
