package com;

/** Told when a fade has ended ({@link FadeListener2}). */
public interface FadeCallback {
	void onFadeComplete();
}
