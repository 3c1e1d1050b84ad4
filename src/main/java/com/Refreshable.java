/*
 * Single-method contract for objects that can be told to refresh themselves.
 */
package com;

public interface Refreshable {
	void refresh();
}
