package com;

/** Places a set of windows, each registered with some data of its own. */
public interface Component2<W, C> {

	void register(W window, C data);

	void unregister(W window);

	void layoutWindows();
}
