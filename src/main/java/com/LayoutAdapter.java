package com;

/** A listener of a movable panel's controller that hears nothing unless a subclass says otherwise. */
public abstract class LayoutAdapter implements LCCallbacks {
	@Override
	public void onEnter(LayoutController controller) {
	}

	@Override
	public void onExit(LayoutController controller) {
	}

	@Override
	public void onBegin(LayoutController controller) {
	}

	@Override
	public void onEnd(LayoutController controller) {
	}
}
