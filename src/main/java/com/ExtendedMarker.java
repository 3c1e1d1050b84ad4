/*
 * Declares a Marker subtype that adds no members of its own.
 */
package com;

public interface ExtendedMarker extends Marker {
}
