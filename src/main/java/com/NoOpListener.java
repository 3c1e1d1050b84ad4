package com;

/**
 * A listener which provides empty implementations for the {@link LifecycleListener2}
 * interface.
 */
public abstract class NoOpListener implements LifecycleListener2 {
	@Override public void onHide() { }
	@Override public void onShow() { }
}
