/*
 * Cursor over a mutable text buffer that moves by characters or by words. step chooses the kind of
 * move from the editor mode, and stepChar and stepWord update position in place while reading a
 * snapshot of the text. Equality and hashing ignore trailing whitespace in the text but compare
 * the position exactly.
 */
package com;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class TextCursor {
    @NotNull
    public final StringBuffer text;
    /**
     * Index into text; the moves keep it between zero and the text length, though the field itself
     * is public and unchecked.
     */
    public int position;

    static {
        // Builds WORD_CHARS when the class loads; a static initializer may assign a static final
        // field declared later in the class.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= 122 ^ (i % 7 == 0 ? 127 : i % 7 == 1 ? 77 : i % 7 == 2 ? 65 : i % 7 == 3 ? 10
                    : i % 7 == 4 ? 16 : i % 7 == 5 ? 62 : 87);
        }
        WORD_CHARS = new String(chars).intern();
    }

	@NotNull
    public TextCursor copy() {
        // The buffer is copied, so editing the copy's text leaves this cursor's text unchanged.
        return new TextCursor(new StringBuffer(text), position);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextCursor)) return false;

        TextCursor other = (TextCursor) obj;

        // compare positions
        if (position != other.position) return false;

        // compare text without trailing whitespace
        return Objects.equals(
                text.toString().stripTrailing(),
                other.text.toString().stripTrailing()
        );
    }

    @Override
    public int hashCode() {
        // Strips trailing whitespace just as equals does, so cursors that are equal also share a
        // hash code.
        return Objects.hash(text.toString().stripTrailing(), position);
    }

    public TextCursor(@NotNull StringBuffer text, int position) {
        this.text = text;
        this.position = position;
    }

    /** Characters that count as part of a word besides letters and digits. */
    private static final String WORD_CHARS;

    void step(boolean right, EditorState mode) {
        String[] guard = FlowGuard.strings();
        // Mode mapping 2 makes a word move; every other mapping makes a character move, which ends
        // the step when FlowGuard.strings() is null.
        switch (SwitchMaps.moveMode[mode.ordinal()]) {
            case 2:
                break;
            default:
                stepChar(right);
                if (guard == null) return;
        }
        stepWord(right);
    }

    private void stepWord(boolean right) {
        String[] guard = FlowGuard.strings();
        String text = this.text.toString();

        // Right: skip the rest of the current word, then any separators, landing on the start of
        // the next word. For "foo  bar" at 0, this passes "foo" to 3 and the spaces to 5.
        if (right) {
            while (position < text.length() && (Character.isLetterOrDigit(text.charAt(position)) ||
                    WORD_CHARS.indexOf(text.charAt(position)) != -1) && guard == null) {
                position++;
            }
            while (position < text.length() && !(Character.isLetterOrDigit(text.charAt(position)) ||
                    WORD_CHARS.indexOf(text.charAt(position)) != -1)) {
                position++;
                if (guard != null) break;
            }
            if (guard == null) return;
        }
        // Left: step back over separators, then over the previous word, and finally add one to
        // land on its first character. For "foo bar" at 7, position goes to 6, back through "bar"
        // to 3, and then to 4.
        position--;
        while (position >= 0 && (position >= text.length() || !(Character.isLetterOrDigit(text.charAt(position)) ||
                WORD_CHARS.indexOf(text.charAt(position)) != -1)) && guard == null) {
            position--;
        }
        while (position >= 0 && (Character.isLetterOrDigit(text.charAt(position)) ||
                WORD_CHARS.indexOf(text.charAt(position)) != -1)) {
            position--;
            if (guard != null) break;
        }
        position++;
    }

    private void stepChar(boolean right) {
        String[] guard = FlowGuard.strings();
        String text = this.text.toString();

        // Going left, the character just before the cursor is examined first; the position++ at
        // the end undoes the overshoot.
        if (!right) {
            position--;
        }
        boolean found = false;
        // Moves past non-letters until a letter or digit is found, then stops at the first
        // non-letter after it. For "ab,cd" at 0 moving right, this ends at 2. Reaching the end of
        // the text returns at once.
        while (position >= 0 && guard == null) {

            if (position >= text.length()) return;

            if (Character.isLetterOrDigit(text.charAt(position))) {
                found = true;
            } else if (found) {
                break;
            }
            position += (right ? 1 : -1);
        }
        if (!right) position++;
    }
}
