package com;

/**
 * Named by {@code ContextResolver}, which extends it; it stands in no file, and the files in the
 * build use only its name.
 */
public interface Settings {
}
