/*
 * Declares four hooks, each receiving the LayoutController: enter, exit, begin and end.
 */
package com;

public interface LCCallbacks {
	public abstract void onEnter(LayoutController lc);
	public abstract void onExit(LayoutController lc);
	public abstract void onBegin(LayoutController lc);
	public abstract void onEnd(LayoutController lc);
}
