/*
 * Listener for model changes: an index event, an entry at an index changing from one object to
 * another, and a removal at an index.
 */
package com;

import java.util.EventListener;

public interface ModelListener extends EventListener {

	void onIndex(final int index);

	void onEntry(final int index, final Object from, final Object to);

	void onRemoved(final int index);
}
