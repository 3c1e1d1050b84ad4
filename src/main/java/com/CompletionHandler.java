package com;

/** Told when a followed component has been placed again ({@link ComponentSyncListener}). */
public interface CompletionHandler {
	void c();
}
