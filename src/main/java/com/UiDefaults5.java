/*
 * Static defaults for rounded menu styling, all set once by the static initializer: an enabled
 * flag copied from UiDefaults.roundedCorners, a menu icon loaded as a resource relative to
 * LayoutConfig with a grayscale copy for the disabled state, and fixed insets, corner radius and
 * border width.
 */
package com;

import java.awt.Insets;

import javax.swing.ImageIcon;

public final class UiDefaults5 {

    public static boolean enabled;
    public static ImageIcon menuIcon;
    public static ImageIcon menuIconDisabled;
    public static Insets menuInsets;
    public static boolean roundedEnabled;
    public static boolean shadowEnabled;
    public static int cornerRadius;
    public static int borderWidth;
    public static Insets noInsets;

    static {
        // Decode the icon resource path.
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 68;
                    break;
                case 1:
                    mask = 123;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 73;
                    break;
                case 4:
                    mask = 54;
                    break;
                case 5:
                    mask = 74;
                    break;
                default:
                    mask = 34;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (106 ^ mask));
        }
        String iconPath = new String(chars).intern();
        // Copied at class initialization, so later changes to UiDefaults.roundedCorners are not
        // seen here.
        enabled = UiDefaults.roundedCorners;
        // If the resource is missing, getResource returns null, the ImageIcon constructor fails,
        // and that aborts initialization of this class.
        menuIcon = new ImageIcon(LayoutConfig.class.getResource(iconPath));

        menuIconDisabled = ImageFactory.grayscale(menuIcon);
        menuInsets = new Insets(5, 5, 5, 5);
        roundedEnabled = true;
        shadowEnabled = true;
        cornerRadius = 4;
        borderWidth = 1;
        noInsets = new Insets(-(-0), 0, -(-0), 0);
    }
}
