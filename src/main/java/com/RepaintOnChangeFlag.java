/*
 * Focus flag that copies each focus change into its FileFilterHolder's focused field and then
 * repaints the holder.
 */
package com;

class RepaintOnChangeFlag extends WeakComponentFlag {
    final FileFilterHolder owner;

    RepaintOnChangeFlag(FileFilterHolder holder) {
        owner = holder;
    }

    @Override
    public void setFocused(boolean active) {
        owner.focused = active;
        owner.repaint();
    }
}
