/*
 * Holds process-wide UI settings as public static fields, each assigned once at class
 * initialization. It also loads a logo from a classpath resource, whose path is unmasked from a
 * character array, and keeps a scaled copy of it.
 */
package com;

import javax.swing.ImageIcon;

public final class ThemeConfig {
    /**
     * Copies UiDefaults.roundedCorners once at class initialization; later changes to that field
     * are not seen here.
     */
    public static boolean adsEnabled = UiDefaults.roundedCorners;
    public static Theme3 theme;
    public static int layoutMode;
    public static ImageIcon logoIcon;
    public static ImageIcon scaledLogo;
    public static boolean visible;
    public static boolean active;
    public static int counter;

    static {
        // XOR-masked resource path of the logo
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 60;
                    break;
                case 1:
                    mask = 52;
                    break;
                case 2:
                    mask = 121;
                    break;
                case 3:
                    mask = 13;
                    break;
                case 4:
                    mask = 5;
                    break;
                case 5:
                    mask = 86;
                    break;
                default:
                    mask = 31;
                    break;
            }
            // Each char is XORed with 46 combined with a mask repeating every seven positions;
            // index 0 uses 46 ^ 60 = 18.
            chars[index] = (char) (chars[index] ^ (46 ^ mask));
        }
        String logoPath = new String(chars).intern();
        theme = Theme3.united;
        layoutMode = 1;
        // getResource resolves a relative path against this class's package and one starting with
        // '/' from the classpath root. An exception here surfaces as ExceptionInInitializerError
        // on first use of the class.
        logoIcon = new ImageIcon(ThemeConfig.class.getResource(logoPath));
        scaledLogo = ImageFactory.scale(logoIcon);
        visible = true;
        active = true;
        counter = 0;
    }
}
