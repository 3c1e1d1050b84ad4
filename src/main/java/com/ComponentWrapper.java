/*
 * Wraps a non-null Swing component and lets callers attach a thumbnail action handler, key
 * listeners and an optional MatchIndex listener.
 */
package com;

import java.awt.event.KeyListener;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComponentWrapper {
    @NotNull
    JComponent getComponent();

    void setActionHandler(@NotNull ThumbnailListener handler);
    void addKeyListener(@NotNull KeyListener keyListener);
    void setListener(@Nullable MatchIndex listener);
}
