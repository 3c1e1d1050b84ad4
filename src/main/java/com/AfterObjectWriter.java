package com;

/** A writer filter that adds fields to an object after its own properties have been written. */
public abstract class AfterObjectWriter extends AbstractObjectWriter {
}
