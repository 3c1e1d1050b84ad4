/*
 * Focus flag tied to a DisplayState: it counts as active only while the state is visible and not
 * disposed, and each focus change is stored in the state before refreshing it.
 */
package com;

class ActiveFlag extends WeakComponentFlag {
    final DisplayState state;

    ActiveFlag(DisplayState displayState) {
        state = displayState;
    }

    @Override
    public boolean isActive() {
        return !state.disposed && state.visible;
    }

    @Override
    public void setFocused(boolean active) {
        state.focused = active;
        state.refresh();
    }
}
