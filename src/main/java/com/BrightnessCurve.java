package com;

/** Maps a brightness from 0 to 1 to a colour. */
public interface BrightnessCurve {
    int lookup(float brightness);
}
