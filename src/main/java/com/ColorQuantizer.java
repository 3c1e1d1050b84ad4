package com;

/** Reduces the colours of an image to a palette: pixels are added, then each is mapped to a palette index. */
public interface ColorQuantizer {
    void setMaxColors(int maxColors);

    void addPixels(int[] pixels, int offset, int length);

    int getPaletteIndex(int rgb);

    int[] getPalette();
}
