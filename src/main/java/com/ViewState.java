package com;

/**
 * The owner of {@code ReadyFlag}: a view that is up while shown and not closed, and that is
 * refreshed as the focus comes to it or leaves it. It stands in no file; the files in the build
 * use only this of it.
 */
abstract class ViewState {
    boolean closed;
    boolean shown;
    boolean hasFocus;

    abstract void refreshView();
}
