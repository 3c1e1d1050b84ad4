/*
 * Wraps a window of a char array, given by an offset and a length, as a CharSequence that can also
 * be iterated character by character. slice, sliceRange and subSequence build new views over the
 * same backing array, while clone and toString copy out just the window. The static initializer
 * fills the message table used by the constructor's exceptions and then creates EMPTY. The
 * constructor checks the bounds before a view can be used.
 */
package com;

import java.util.Arrays;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class CharSlice implements Iterable<Character>, CharSequence {
    /**
     * Zero-length slice over an empty array, shared by all callers.
     */
    public static final CharSlice EMPTY;
    private final char[] chars;
    private final int offset;
    private final int length;
    /** An obfuscator guard: its readers take their normal path (every item, every line) while it is set. */
    private static String tag = "";
    /**
     * Four message strings that the constructor's exceptions index into, filled once by the static
     * initializer.
     */
    private static final String[] messages;

    static {
        // Decodes the message table.
        String[] strings = new String[4];
        java.util.Arrays.fill(strings, "");
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int chunkLength = '"';
        setTag("");
        int key = 4;
        boolean lastPart = false;
        int pos = -1;
        while (true) {
            pos++;
            char[] chunk = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            for (int j = 0; j < chunk.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 78;
                        break;
                    case 1:
                        mask = 45;
                        break;
                    case 2:
                        mask = 15;
                        break;
                    case 3:
                        mask = 124;
                        break;
                    case 4:
                        mask = 66;
                        break;
                    case 5:
                        mask = 29;
                        break;
                    default:
                        mask = 40;
                        break;
                }
                chunk[j] = (char) (chunk[j] ^ (key ^ mask));
            }
            strings[count++] = new String(chunk).intern();
            pos += chunkLength;
            if (pos < dataLength) {
                chunkLength = data.charAt(pos);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\u001a';
            key = 100;
            lastPart = true;
            pos = -1;
        }
        messages = strings;
        // EMPTY is created only after messages is assigned, because the constructor's error paths
        // read messages.
        EMPTY = new CharSlice(new char[0], 0, 0);
    }

    public CharSlice(@NotNull char[] chars, int offset, int length) {
        // Checks bounds against the whole array before any field is set: array length 5, offset 3,
        // length 4 gives 7 > 5 and throws IllegalArgumentException. Negative values can pass this
        // sum check and are caught below.
        if (offset + length > chars.length) {
            throw new IllegalArgumentException(String.format(messages[1], offset, length, chars.length));
        }
        this.chars = chars;
        this.offset = offset;
        this.length = length;
        // A negative length such as -2 fails here with IllegalStateException, even when offset
        // plus length fits the array.
        if (this.length < 0) {
            throw new IllegalStateException(messages[2] + length);
        }

        if (offset < 0) {
            throw new IllegalStateException(messages[0] + offset);
        }
        if (offset + this.length > this.chars.length) {
            throw new IllegalStateException(String.format(messages[3], offset, length, chars.length));
        }
    }

    /**
     * Allocates a fresh array of the given length filled with c, so a negative length fails at
     * allocation. The reserved-character check runs only when assertions are enabled.
     */
    public CharSlice(char c, int length) {
        this(new char[length], 0, length);
        assert !CharDecoder.isReserved(c, false);
        Arrays.fill(chars, c);
    }

    public CharSlice(@NotNull String s) {
        this(s.toCharArray(), 0, s.length());
    }

    public Iterator<Character> iterator() {
        return new CharIterator(this);
    }

    public char[] getChars() {
        return chars;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * The offset is relative to this slice and the result shares the array: a slice at offset 2
     * sliced with (1, 3) covers array indices 3 to 5. Only the array bounds are checked, not this
     * slice's length.
     */
    public CharSlice slice(int offset, int length) {
        return new CharSlice(chars, this.getOffset() + offset, length);
    }

    public CharSlice sliceRange(Pair2<Integer, Integer> range) {
        // first is the start and second the exclusive end, so the range (2, 5) gives a slice of
        // length 3.
        return new CharSlice(chars, this.getOffset() + range.first, range.second - range.first);
    }

    public boolean isZeroTerminated() {
        if (length <= 0) {
            return false;
        }
        // Reads index 0 of the backing array, whatever this slice's offset is.
        if (chars[0] != '\0') {
            return false;
        }

        return true;
    }

    public void blank() {
        // Fills the entire backing array, so every slice sharing the array sees the spaces.
        Arrays.fill(chars, ' ');
    }

    public int length() {
        return length;
    }

    public char charAt(int index) {
        // The index is shifted by offset, and only the array's own bounds are enforced.
        return chars[offset + index];
    }

    public CharSequence subSequence(int start, int end) {
        return new CharSlice(chars, offset + start, end - start);
    }

    public String toString() {
        return new String(chars, offset, length);
    }

    public CharSlice clone() {
        // Copies only the window into a new array, so later writes to either slice do not reach
        // the other.
        char[] chars = Arrays.copyOfRange(this.chars, this.offset, offset + length);
        return new CharSlice(chars, 0, this.length);
    }

    /**
     * Package-level accessors that read another slice's fields directly.
     */
    static int getOffsetOf(CharSlice ptr) {
        return ptr.offset;
    }

    static char[] getCharsOf(CharSlice ptr) {
        return ptr.chars;
    }

    static int getLengthOf(CharSlice ptr) {
        return ptr.length;
    }

    public static void setTag(String tag) {
        CharSlice.tag = tag;
    }

    public static String getTag() {
        return tag;
    }

    public static String getLabel() {
        return tag;
    }
}
