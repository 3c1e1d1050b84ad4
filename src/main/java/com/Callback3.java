package com;

/** A hook that the JSON reader calls while it reads: extra properties or the types of values. */
public interface Callback3 {
}
