/*
 * Receives events carrying a Clip, and plain text messages.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ValueSink {
    void onEvent(@NotNull Clip clip);

    void onMessage(String text);
}
