package com;

/**
 * Named by {@code TreeNodeCallback} (the entries of the tree nodes it is told of); it stands in no
 * file, and the files in the build use only its name.
 */
public class TreeNodeEntry<E> {
}
