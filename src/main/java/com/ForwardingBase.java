package com;

/** A controller listener that hands on the beginning of a drag. */
public abstract class ForwardingBase implements LCCallbacks {
	public abstract void forward(LayoutController controller);

	@Override
	public void onBegin(LayoutController controller) {
		forward(controller);
	}

	@Override
	public void onEnter(LayoutController controller) {
	}

	@Override
	public void onExit(LayoutController controller) {
	}

	@Override
	public void onEnd(LayoutController controller) {
	}
}
