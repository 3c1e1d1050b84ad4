/*
 * Builds display text from a main window, a message and a throwable.
 */
package com;

public interface ErrorMessageFormatter {
    String format(MainWindow mainWindow, String message, Throwable error);
}
