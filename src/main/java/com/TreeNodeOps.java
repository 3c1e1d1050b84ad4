/*
 * Tree contract over Holder nodes: a root, callback-based node population, per-node comparators
 * and membership tests.
 */
package com;

import java.util.Comparator;

public interface TreeNodeOps<E extends Holder> {

	E getRoot();

	void populate(E node, ResultCallback<E> callback);

	Comparator<E> getComparator(E node);

	FileAcceptor<E> getTreeOf(E container);

	boolean isMember(E container);
}
