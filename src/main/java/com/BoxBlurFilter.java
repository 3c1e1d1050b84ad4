/*
 * Passes a fixed 3×3 weighted-average kernel to AbstractFilter, and toString returns a name built
 * once at class load.
 */
package com;

public class BoxBlurFilter extends AbstractFilter {

    /**
     * The weights 1+2+1+2+2+2+1+2+1 total 14, so dividing each by 14 makes them sum to 1 and flat
     * regions keep their brightness.
     */
    protected static float[] kernelData = {
            1 / 14f, 2 / 14f, 1 / 14f,
            2 / 14f, 2 / 14f, 2 / 14f,
            1 / 14f, 2 / 14f, 1 / 14f
    };

    public BoxBlurFilter() {
        super(kernelData);
    }

    @Override
    public String toString() {
        return displayName;
    }

    private static final String displayName;

    // 掩码文本，类加载时还原
    static {
        int[] mask = {41, 7, 87, 82, 72, 109, 83};
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 45 ^ mask[i % 7];
        }
        displayName = new String(chars).intern();
    }
}
