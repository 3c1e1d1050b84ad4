package com;

/** A filter that decides, from its object, name and value, whether a property is written. */
public interface PropertyCheck extends Converter2 {
    boolean accept(Object object, String name, Object value);
}
