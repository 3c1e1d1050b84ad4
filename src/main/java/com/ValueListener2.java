/*
 * Callback given a changed value's name, its old String value and the new value as an Object.
 */
package com;

import java.util.EventListener;

public interface ValueListener2 extends EventListener {

    void onValueChanged(String name, String oldValue, Object newValue);
}
