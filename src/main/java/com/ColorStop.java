package com;

import java.awt.Color;
import java.io.Serializable;

/** A colour at a position, from 0 to 1, along a {@link Gradient}. */
public class ColorStop implements Serializable, Cloneable {
    private float position;
    private Color color;

    public ColorStop(float position, Color color) {
        this.position = position;
        this.color = color;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public ColorStop clone() {
        return new ColorStop(position, color);
    }
}
