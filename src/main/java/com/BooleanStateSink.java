/*
 * Declares setters that push boolean flags into a receiver, from single states such as enabled,
 * checked or visible to insets and padding given as one flag per side.
 */
package com;

public interface BooleanStateSink {
    void setEnabled(boolean isEnabled);

    void setChecked(boolean val);

    void setSelected(boolean val);

    void setReadOnly(boolean isReadOnly);

    void setInsets(boolean top, boolean right, boolean bottom, boolean left);

    void setFocusable(boolean isFocusable);

    void setEditable(boolean isEditable);

    void setOpaque(boolean b);

    void setVisible(boolean b);

    void setPadding(boolean top, boolean right, boolean bottom, boolean left);
}
