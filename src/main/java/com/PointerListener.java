/*
 * Callbacks for pointer press, drag, release, move and tap at x and y, each given a non-null
 * point; tap gets the derived point type.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface PointerListener {
    void onPress(int x, int y, @NotNull IntPoint intPoint);

    void onDrag(int x, int y, @NotNull IntPoint intPoint);

    void onRelease(int x, int y, @NotNull IntPoint intPoint);

    void onMove(int x, int y, @NotNull IntPoint intPoint);

    void onTap(int x, int y, @NotNull DerivedIntPoint derivedIntPoint);
}
