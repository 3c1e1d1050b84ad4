/*
 * A step that takes a list of string arguments, which must not be null.
 */
package com;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Phase {
    void handle(@NotNull List<String> arg);
}
