/*
 * Event listener callbacks for property changes, Dictionary items being added or removed, and a
 * reset.
 */
package com;

import java.util.EventListener;

public interface ChangeListener3
extends EventListener
{
	void onPropertyChange(String key, String value);

	void onItemAdded(Dictionary data);

	void onItemRemoved(Dictionary data);

	void onReset();
}
