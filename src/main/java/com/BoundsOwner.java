package com;

/**
 * Named by {@code FloatBounds} (its owner); it stands in no file, and the files in the build use
 * only its name.
 */
public class BoundsOwner {
}
