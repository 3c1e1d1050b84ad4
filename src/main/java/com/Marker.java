/*
 * Declares no methods; implementing it only tags a type.
 */
package com;

public interface Marker {
}
