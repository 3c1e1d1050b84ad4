/*
 * Supplies an item of type T for a given integer index.
 */
package com;

public interface IndexedFactory<T> {
	T getItem(int i);
}
