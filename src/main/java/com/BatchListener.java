/*
 * Listener contract for per-item results, an item with its batch list, and errors.
 */
package com;

import java.util.EventListener;
import java.util.List;

public interface BatchListener<E extends Holder> extends EventListener {
    void onItem(E e);

    void onItems(E e, List<E> list);

    void onError(E e, Throwable error);
}
