/*
 * Interface with no members of its own; it only extends Marker.
 */
package com;

public interface PaintableBorder extends Marker {
}
