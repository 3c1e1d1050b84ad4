package com;

/**
 * What a popup tells about its life, as an adapter whose methods do nothing: it is about to be
 * shown ({@link #reset()}), it is shown ({@link #start()}), it has closed ({@link #finish()}).
 */
public abstract class TaskBase {

	public void reset() {
	}

	public void start() {
	}

	public void finish() {
	}
}
