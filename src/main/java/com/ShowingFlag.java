/*
 * Focus flag that mirrors a Popup2's showing state: it is active while the popup shows, and
 * setting focus shows or hides the popup.
 */
package com;

class ShowingFlag extends WeakComponentFlag {
    final Popup2 popup;

	ShowingFlag( Popup2 popup1, boolean enabled ) {
		super( enabled );
		popup = popup1;
	}

	@Override
	public boolean isActive() {
		return popup.isShowing();
	}

	@Override
	public void setFocused( boolean active ) {
		popup.setShowing( active );
	}
}
