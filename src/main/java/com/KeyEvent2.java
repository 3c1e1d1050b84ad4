package com;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A key typed into the terminal, as the typeahead predictor takes it: its kind and, for a character, the character. */
public class KeyEvent2 {
    public final Key2 key;
    private final Character character;

    public KeyEvent2(Key2 key, Character character) {
        this.key = key;
        this.character = character;
    }

    public Character getCharacter() {
        return character;
    }

    /** The keys that typed bytes (UTF-8) stand for. */
    public static List<KeyEvent2> fromBytes(byte[] bytes) {
        return fromText(new String(bytes, StandardCharsets.UTF_8));
    }

    /**
     * The keys that typed text stands for, as the terminal sends them: a printable character;
     * DEL or BS (backspace); Ctrl+W or ESC DEL (the word before the cursor); the cursor keys, ESC
     * [ or ESC O and C (right) or D (left), with ";3" before the letter, or ESC f and ESC b, for a
     * word right or left; H and F (home and end); ESC [3~ (the character at the cursor). Anything
     * else is another key.
     */
    public static List<KeyEvent2> fromText(String text) {
        List<KeyEvent2> keys = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i++);
            if (c == 27 && i < text.length()) {
                char next = text.charAt(i++);
                if (next == '[' || next == 'O') {
                    int end = i;
                    while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == ';')) {
                        end++;
                    }
                    String parameters = text.substring(i, Math.min(end, text.length()));
                    char last = end < text.length() ? text.charAt(end) : 0;
                    i = Math.min(end + 1, text.length());
                    keys.add(new KeyEvent2(sequenceKey(parameters, last), null));
                } else {
                    keys.add(new KeyEvent2(next == 'f' ? Key2.AltRightArrow : next == 'b' ? Key2.AltLeftArrow
                            : next == 127 ? Key2.Delete : Key2.Other, null));
                }
            } else if (c == 127 || c == 8) {
                keys.add(new KeyEvent2(Key2.Backspace, null));
            } else if (c == 23) {
                keys.add(new KeyEvent2(Key2.Delete, null));
            } else if (c >= 32) {
                keys.add(new KeyEvent2(Key2.Character, c));
            } else {
                keys.add(new KeyEvent2(Key2.Other, null));
            }
        }
        return keys;
    }

    private static Key2 sequenceKey(String parameters, char last) {
        boolean word = parameters.endsWith(";3");
        switch (last) {
            case 'C':
                return word ? Key2.AltRightArrow : Key2.RightArrow;
            case 'D':
                return word ? Key2.AltLeftArrow : Key2.LeftArrow;
            case 'H':
                return Key2.SqByte;
            case 'F':
                return Key2.Byte;
            case '~':
                return parameters.equals("3") ? Key2.Reset : Key2.Other;
            default:
                return Key2.Other;
        }
    }
}
