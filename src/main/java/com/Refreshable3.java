/*
 * Marker subtype that adds a single refresh operation.
 */
package com;

public interface Refreshable3 extends Marker {
    void refresh();
}
