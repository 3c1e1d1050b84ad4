package com;

import java.awt.Color;

/** The colour of a light and its intensity. */
public class ColorVec4 {

    private Color color = Color.WHITE;
    private float intensity = 1f;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
