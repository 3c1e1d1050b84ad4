package com;

/**
 * Named by {@code ResultsPanel} (its items); it stands in no file, and the files in the build use
 * only its name.
 */
public class PathState {
}
