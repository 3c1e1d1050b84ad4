package com;

/** Decides whether an object is taken. */
public interface FileAcceptor<T> {

	boolean accept(T object);
}
