package com;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that receives a result.
 *
 */
public interface Callback
{
	/**
	 * Called with the result.
	 * @param item
	 *        The result.
	 */
	void onResult(@NotNull MenuAction2 item);

	/**
	 * Called when done.
	 */
	void onDone();
}
