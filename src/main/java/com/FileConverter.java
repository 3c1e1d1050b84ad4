package com;

/** Turns an object into text. */
public interface FileConverter<T> {

	String convert(T object);
}
