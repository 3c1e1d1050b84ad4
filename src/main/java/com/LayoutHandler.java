package com;

/** Handles one event of a movable panel's controller ({@link ListenerBinder}). */
public interface LayoutHandler {
	void accept(LayoutController controller);
}
