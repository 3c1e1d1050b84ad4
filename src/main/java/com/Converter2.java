package com;

/** A filter that the JSON writer applies: names, values, properties or what is written around them. */
public interface Converter2 {
}
