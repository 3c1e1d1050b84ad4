package com;

/** Hears about a file that is being copied from a location. */
public interface CopyFilter {
}
