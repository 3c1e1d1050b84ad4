package com;

/**
 * The owner of {@code StateChangeHandler}: what shows the text of a key, refreshed when that text
 * changes while it is active. It stands in no file: the files in the build call these methods of it.
 */
interface KeyTracker {
    boolean isActive();

    void refresh();
}
