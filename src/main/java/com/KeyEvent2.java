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
     * DEL or BS (backspace); Ctrl+W or ESC DEL (the word before the cursor); ESC [ or ESC O with
     * C (right) or D (left), with the Alt modifier (";3") a word right or left, as ESC f and ESC b
     * are; H and F (home and end); ESC [3~ (the character at the cursor). Any other key or control
     * sequence, with its parameters, is one other key.
     */
    public static List<KeyEvent2> fromText(String text) {
        List<KeyEvent2> keys = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i++);
            if (c == 27 && i < text.length()) {
                char next = text.charAt(i++);
                if (next == '[' || next == 'O') {
                    // parameters (0x30-0x3F), intermediates (0x20-0x2F), then the final character
                    int start = i;
                    while (i < text.length() && text.charAt(i) >= 0x30 && text.charAt(i) <= 0x3F) {
                        i++;
                    }
                    String parameters = text.substring(start, i);
                    while (i < text.length() && text.charAt(i) >= 0x20 && text.charAt(i) <= 0x2F) {
                        i++;
                    }
                    char last = i < text.length() ? text.charAt(i++) : 0;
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
        boolean word = parameters.equals("1;3");
        if (!word && !parameters.isEmpty() && !(last == '~' && parameters.equals("3"))) {
            return Key2.Other;
        }
        switch (last) {
            case 'C':
                return word ? Key2.AltRightArrow : Key2.RightArrow;
            case 'D':
                return word ? Key2.AltLeftArrow : Key2.LeftArrow;
            case 'H':
                return word ? Key2.Other : Key2.SqByte;
            case 'F':
                return word ? Key2.Other : Key2.Byte;
            case '~':
                return parameters.equals("3") ? Key2.Reset : Key2.Other;
            default:
                return Key2.Other;
        }
    }
}
