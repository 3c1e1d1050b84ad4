package com;

/** A controller listener that hands on the end of a drag. */
public abstract class ControllerAdapter implements LCCallbacks {
	public abstract void handle(LayoutController controller);

	@Override
	public void onEnd(LayoutController controller) {
		handle(controller);
	}

	@Override
	public void onEnter(LayoutController controller) {
	}

	@Override
	public void onExit(LayoutController controller) {
	}

	@Override
	public void onBegin(LayoutController controller) {
	}
}
