package com;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/** A screen position whose place after a reflow is looked for; a flagged one must stay on screen. */
public class ViewKey {

    private final IntPoint2 position;
    private final boolean enabled;

    public ViewKey(@NotNull IntPoint2 position, boolean enabled) {
        this.position = new IntPoint2(position);
        this.enabled = enabled;
    }

    public int getColumn() {
        return position.x;
    }

    public int getRow() {
        return position.y;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewKey && ((ViewKey) o).position.equals(position) && ((ViewKey) o).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(position, enabled);
    }
}
