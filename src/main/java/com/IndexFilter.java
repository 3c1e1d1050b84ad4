/*
 * Single-method predicate deciding whether an int index is accepted.
 */
package com;

public interface IndexFilter {
	boolean accepts(int index);
}
