package com;

import java.awt.image.BufferedImage;

/**
 * One frame of an animated image and how long it shows, in milliseconds. Also holds an obfuscator
 * guard value; at 1 every frame is kept and the icon animates.
 */
public class Flags2 {
    private static int flag = 1;

    public final BufferedImage image;
    public final int delay;

    public Flags2(BufferedImage image, int delay) {
        this.image = image;
        this.delay = delay;
    }

    public static int getFlag() {
        return flag;
    }
}
