/*
 * Static facade over Messages: each method passes its arguments unchanged to a Messages method and
 * returns that method's result directly.
 */
package com;

public class TextUtil implements EmptyMarker4 {
    public static String normalize(String text) {
        return Messages.getText(text);
    }

    public static String format(String pattern, Object... args) {
        return Messages.format(pattern, args);
    }

    public static boolean isEmptyText(String text) {
        return Messages.contains(text);
    }

    public static Character toCharacter(String text) {
        return Messages.toCharacter(text);
    }

    public static XmlValueNode load(String text) {
        return Messages.load(text);
    }
}
