/*
 * Passes a fixed 3×3 kernel to AbstractFilter, and toString returns a name built once at class
 * load.
 */
package com;

public class EdgeFilter extends AbstractFilter {
    /**
     * The negative weights sit top-left and the positive ones bottom-right, summing to 1, so flat
     * areas keep their value while changes along that diagonal shift the result.
     */
    private static float[] kernelData = {
            -1, -1, 0,
            -1, 1, 1,
            0, 1, 1
    };
    public EdgeFilter() {
        super(kernelData);
    }
    public String toString() {
        return displayName;
    }
    private static final String displayName;

    // 掩码文本，类加载时还原
    static {
        int[] mask = {123, 103, 16, 62, 124, 61, 48};
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 34 ^ mask[i % 7];
        }
        displayName = new String(chars).intern();
    }
}
