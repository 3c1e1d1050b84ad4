package com;

public class TextUtil implements EmptyMarker4 {
    public static String normalize(String text) {
        return Messages.normalize(text);
    }

    public static String format(String pattern, Object... args) {
        return Messages.format(pattern, args);
    }

    public static boolean isEmptyText(String text) {
        return Messages.isEmptyText(text);
    }

    public static Character toCharacter(String text) {
        return Messages.toCharacter(text);
    }

    public static XmlValueNode load(String text) {
        return Messages.load(text);
    }
}
