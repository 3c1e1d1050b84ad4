/*
 * Event listener that is told the previous and the new value of a change.
 */
package com;

import java.util.EventListener;

public interface ChangeListener2<T>
        extends EventListener
{
    void onChanged(T oldValue, T newValue);
}
