package com;

public interface ValueProvider2<T> {
	T provide();
}
