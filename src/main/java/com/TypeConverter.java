package com;

/** A function of two arguments, applied when the classes it needs can be loaded. */
public interface TypeConverter<T, U, R> {
    R convert(T t, U u);
}
