/*
 * Callbacks for a thumbnail load: start, per-name result, cancel and finish.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ThumbnailListener {
    void onLoaded(@NotNull String name, boolean success);
    void onCancel();
    void onStart();
    void onFinish();
}
