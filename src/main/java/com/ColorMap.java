package com;

/** Maps a level from 0 to 1 to a colour. */
public interface ColorMap {
    int toArgb(float level);
}
