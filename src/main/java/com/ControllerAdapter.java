package com;

/** A controller listener that hands on the end of a drag. */
public abstract class ControllerAdapter extends LayoutAdapter {
	public abstract void handle(LayoutController controller);

	@Override
	public void onEnd(LayoutController controller) {
		handle(controller);
	}
}
