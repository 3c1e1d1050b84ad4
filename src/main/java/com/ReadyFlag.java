/*
 * Focus flag that reports active only while its ViewState is shown and not closed, and stores each
 * focus change in that state before refreshing the view.
 */
package com;

class ReadyFlag extends WeakComponentFlag {
    final ViewState view;

    ReadyFlag(ViewState viewState) {
        view = viewState;
    }

    @Override
    public boolean isActive() {
        return !view.closed && view.shown;
    }

    @Override
    public void setFocused(boolean active) {
        view.hasFocus = active;
        view.refreshView();
    }
}
