/*
 * Anything that can supply a label string.
 */
package com;

public interface Named {
	public String getLabel();
}
