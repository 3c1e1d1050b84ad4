package com;

import java.util.EventListener;

/** A listener notified of state changes. */
public interface StateListener extends EventListener {
	/** Called when stopped. */
	void onStop();

	/** Called when started. */
	void onStart();

	/** Called when paused. */
	void onPause();

	/** Called when resumed. */
	void onResume();
}
