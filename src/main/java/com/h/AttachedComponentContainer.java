package com.h;

/**
 * The owner of a {@code AttachedComponent} that watches the children of the container it lies in; its listener
 * ({@code ChildChangeWatcher}) tells it when a child other than that one is added or removed. It stands in no
 * file: the files in the build call this one method of it.
 */
interface AttachedComponentContainer {
    void childrenChanged();
}
