package com;

/** A controller listener that hands on the beginning of a drag. */
public abstract class ForwardingBase extends LayoutAdapter {
	public abstract void forward(LayoutController controller);

	@Override
	public void onBegin(LayoutController controller) {
		forward(controller);
	}
}
