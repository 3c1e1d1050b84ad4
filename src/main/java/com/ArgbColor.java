/*
 * Packs an alpha-red-green-blue color into one int, with alpha in the top byte and red, green and
 * blue in the bytes below it. The getters shift and mask the channels back out of that int. toHex
 * and toString build their text from the static formatParts array, which the static initializer
 * fills once through unpack. guardState is a single static slot shared by all instances, and
 * toString advances the GuardException counter only while that slot is non-null.
 */
package com;

import java.awt.Color;

import support.GuardException;

import org.jetbrains.annotations.NotNull;

public final class ArgbColor {

    private final int argb;
    /**
     * Five text pieces shared by all instances: slot 1 prefixes toHex, and slots 3, 0, 2 and 4 go
     * between the parts of toString.
     */
    private static final String[] formatParts = new String[5];
    private static int[] guardState;

    /**
     * Copies only red, green and blue from the AWT Color and forces alpha to 255. If
     * GuardException.level() is 0, it then installs a new two-element guardState for every
     * instance.
     */
    public ArgbColor(Color color) {
        this(color.getRed(), color.getGreen(), color.getBlue(), 255);
        {
            if (GuardException.level() == 0) {
                setGuardState(new int[2]);
            }
        }
    }

    public ArgbColor(int r, int g, int b) {
        this(r, g, b, 255);
    }

    /**
     * Each channel is masked to its low 8 bits before it is shifted, so out-of-range input wraps
     * instead of spilling into the next channel: r = 300 is stored as 44.
     */
    public ArgbColor(int r, int g, int b, int a) {
        this.argb = (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
    }

    public ArgbColor(int rgb) {
        this(rgb, false);
    }

    /**
     * Without the alpha flag, the top byte is ORed with 0xFF, so 0x00123456 is stored as
     * 0xFF123456.
     */
    public ArgbColor(int argb, boolean alpha) {
        if (alpha) {
            this.argb = argb;
        } else {
            this.argb = 255 << 24 | argb;
        }
    }

    public int getRed() {
        return this.argb >> 16 & 255;
    }

    public int getGreen() {
        return this.argb >> 8 & 255;
    }

    public int getBlue() {
        return this.argb & 255;
    }

    public int getAlpha() {
        // The >> shift sign-extends when alpha is 128 or more, and the mask brings the result back
        // into 0–255: 0xFF123456 >> 24 is -1, and -1 & 255 is 255.
        return this.argb >> 24 & 255;
    }

    /**
     * Returns the whole packed value, including alpha.
     */
    public int getRgb() {
        return this.argb;
    }

    public @NotNull String toHex() {
        return formatParts[1] + hexComponents();
    }

    /**
     * Multiplying by 257 repeats the byte, so 0x12 becomes 0x1212 and 255 becomes 0xffff. padLeft
     * keeps leading zeros, so 1 * 257 = 0x101 becomes "0101", and every channel is always four
     * lowercase hex digits.
     */
    private @NotNull String hexComponents() {
        String r = padLeft(Integer.toHexString(this.getRed() * 257), 4, '0');
        String g = padLeft(Integer.toHexString(this.getGreen() * 257), 4, '0');
        String b = padLeft(Integer.toHexString(this.getBlue() * 257), 4, '0');
        return r + "" + g + "" + b + "";
    }

    private @NotNull String padLeft(@NotNull String source, int targetLength, char padChar) {
        int padding = Math.max(0, targetLength - source.length());
        return Character.toString(padChar).repeat(padding) + source;
    }

    /**
     * Two colors are equal only when all 32 bits match, so the same RGB with a different alpha is
     * unequal. hashCode returns the same int, so it stays consistent with equals.
     */
    @Override
    public boolean equals(Object obj) {
        {
            if (this == obj) return true;
            if (!(obj instanceof ArgbColor)) return false;
            ArgbColor range = (ArgbColor) obj;
            return range.argb == this.argb;
        }
    }

    @Override
    public int hashCode() {
        return this.argb;
    }

    @Override
    public String toString() {
        int[] b = getGuardState();
        String result = this.getClass().getName() + formatParts[3] + this.getRed() + formatParts[0] + this.getGreen() + formatParts[2] + this.getBlue() + formatParts[4] + this.getAlpha() + "";
        if (b != null) {
            int idx = GuardException.count();
            GuardException.setCount(idx + 1);
        }
        return result;
    }

    public static void setGuardState(int[] b) {
        guardState = b;
    }

    public static int[] getGuardState() {
        return guardState;
    }

    /**
     * Decodes the length-prefixed chunks of {@code packed} into {@code formatParts},
     * starting at {@code count}, and returns the next free index.
     */
    private static int unpack(String packed, int key, int count) {
        // The first chunk is 3 chars long. After each chunk, the next char gives the next chunk's
        // length and is skipped. count must stay below 5 or the store into formatParts throws.
        int packedLength = packed.length();
        int chunkLength = 3;
        int offset = 0;
        while (true) {
            char[] chars = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                // index restarts at 0 for each chunk, so the mask cycle starts over at every chunk
                // boundary.
                switch (index % 7) {
                    case 0:
                        mask = 123;
                        break;
                    case 1:
                        mask = 107;
                        break;
                    case 2:
                        mask = 9;
                        break;
                    case 3:
                        mask = 28;
                        break;
                    case 4:
                        mask = 72;
                        break;
                    case 5:
                        mask = 42;
                        break;
                    default:
                        mask = 4;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }
            formatParts[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= packedLength) {
                return count;
            }
            chunkLength = packed.charAt(offset);
            offset++;
        }
    }

    static {
        // Filling every slot first means a slot that is never decoded reads as "" rather than
        // null. The second unpack call continues at the index returned by the first.
        java.util.Arrays.fill(formatParts, "");
        setGuardState(null);
        int count = unpack("", 24, 0);
        unpack("", 2, count);
    }
}
