package com.support;

/** A value that the look and feel writes and reads as XML; its callers name only the class. */
public class ButtonSupport {
}
