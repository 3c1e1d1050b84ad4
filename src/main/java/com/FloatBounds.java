/*
 * Mutable float rectangle, given by min and max corners, plus a scale and its owner.
 */
package com;

public class FloatBounds {
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public float scale;
    final BoundsOwner owner;

    public FloatBounds(BoundsOwner owner) {
        this.owner = owner;
    }
}
