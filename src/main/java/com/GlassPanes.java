package com;

import java.awt.Component;

import javax.swing.JRootPane;

public class GlassPanes {
    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u000e';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = encoded.substring(offset, Math.min(offset + chunkLength, encoded.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                chars[index] = (char) (chars[index] ^ (103 ^ ((index % 7) == 0 ? 52 : ((index % 7) == 1 ? 94 : ((index % 7) == 2 ? 25 : ((index % 7) == 3 ? 94 : ((index % 7) == 4 ? 76 : ((index % 7) == 5 ? 36 : 4))))))));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            strings = decoded;
            break;
        }
    }

    public static AnimatedComponent getGlassPane(Component component) {
        return getGlassPane(InputModifiers.findRootPane(component));
    }

    public static AnimatedComponent getGlassPane(JRootPane rootPane) {
        if (rootPane != null) {
            String[] strings = GlassPanes.strings;
            AnimatedComponent glassPane = (AnimatedComponent) rootPane.getClientProperty(strings[1]);
            if (glassPane == null) {
                glassPane = new AnimatedComponent();
                rootPane.setGlassPane(glassPane);
                glassPane.setVisible(true);
                rootPane.invalidate();
                rootPane.putClientProperty(strings[0], glassPane);
            }
            return glassPane;
        } else {
            return null;
        }
    }
}
