package com;

/**
 * Marker interface with no methods.
 */
public interface EmptyMarker4
{
}
