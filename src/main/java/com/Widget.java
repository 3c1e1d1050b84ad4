/*
 * Contract for a drawable, configurable element; setHidden does nothing by default, and getOverlay
 * and getBadge return null unless an implementation overrides them.
 */
package com;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Widget {

    void setBounds(int elapsed, int frame);

    int getIndex();

    int getCount();

    default void setHidden(boolean hidden) {
    }

    void setHandler(Handler handler);

    void reset();

    /**
     * Only request is marked not null; the other references carry no nullness annotation.
     */
    void draw(@NotNull Size request, Clip response, int frame, int step, BoundsListener bounds);

    void setRgb(int r, int g, int b);

    void setVisible(boolean value);

    void setEnabled(boolean enabled);

    void setSelected(boolean selected);

    String getTitle();

    void setName(String name);

    void setLayout(LayoutManager3 layout);

    boolean isReady();

    default @Nullable ArgbColor getOverlay() {
        return null;
    }

    default @Nullable ArgbColor getBadge() {
        return null;
    }
}
