/*
 * Component state that pairs a selected flag with a float opacity value.
 */
package com;

public interface FadeSelectable {
    void setSelected(boolean selected);
    boolean isSelected();
    void setOpacity(float opacity);
    float getOpacity();
}
