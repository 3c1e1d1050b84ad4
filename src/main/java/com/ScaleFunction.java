package com;

/** Maps a value to a scaled value. */
public interface ScaleFunction {
    float scale(float value);
}
