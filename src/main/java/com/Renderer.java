package com;

/**
 * Named by {@code ComponentView} (its state listener); it stands in no file, and the files in the
 * build use only its name.
 */
public interface Renderer {
}
