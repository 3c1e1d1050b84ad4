package com;

/**
 * Named by {@code ErrorMessageFormatter} (the window a message is formatted for); it stands in no
 * file, and the files in the build use only its name.
 */
public class MainWindow {
}
