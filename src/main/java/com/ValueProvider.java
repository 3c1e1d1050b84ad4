package com;

public interface ValueProvider<T> {
	T get();
}
