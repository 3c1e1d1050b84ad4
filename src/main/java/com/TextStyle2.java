/*
 * Describes a styled run of text with a start position, a length, a level, optional foreground and
 * background colors, and a list of TextStyle flags that the is-methods check. Every constructor
 * passes on to the six-argument one, using a level of -1 and null colors for values it was not
 * given. The copy constructor builds a new attribute array from the source's list. The setters
 * change the start and length without the constructor's checks.
 */
package com;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

public class TextStyle2 {

    /**
     * level is -1 when the constructor is not given one.
     */
    protected int startIndex, length, level;
    /**
     * A fixed-size list from Arrays.asList that is backed by the varargs array. add and remove
     * throw UnsupportedOperationException.
     */
    protected List<TextStyle> attributes;
    protected Color foreground, background;

    public TextStyle2(int startIndex, int length, TextStyle... attributes) {
        this(startIndex, length, -1, null, null, attributes);
    }

    public TextStyle2(int startIndex, int length, int level, TextStyle... attributes) {
        this(startIndex, length, level, null, null, attributes);
    }

    public TextStyle2(int startIndex, int length, Color foreground, TextStyle... attributes) {
        this(startIndex, length, -1, foreground, null, attributes);
    }

    public TextStyle2(int startIndex, int length, Color foreground, Color background, TextStyle... attributes) {
        this(startIndex, length, -1, foreground, background, attributes);
    }

    public TextStyle2(int startIndex, int length, int level, Color foreground, TextStyle... attributes) {
        this(startIndex, length, level, foreground, null, attributes);
    }

    public TextStyle2(int startIndex, int length, int level, Color foreground, Color background, TextStyle... attributes) {
        // A negative start throws. For length, only zero is rejected, so negative lengths are
        // accepted.
        if(startIndex < 0) {
            throw new IllegalArgumentException(strings[1]);
        }
        if(length == 0) {
            throw new IllegalArgumentException(strings[0]);
        }
        this.startIndex = startIndex;
        this.length = length;
        this.foreground = foreground;
        this.background = background;
        this.level = level;
        this.attributes = Arrays.asList(attributes);
    }

    public TextStyle2(TextStyle2 style) {
        // The colors are shared with the source, but attributeArray builds a new array, so the
        // copy does not share the source's attribute list.
        this(style.getStartIndex(), style.getLength(), style.getLevel(), style.getForeground(), style.getBackground(), TextStyle2.attributeArray(style));
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        // No check is done here, unlike in the constructor, so a negative value can be set.
        this.startIndex = startIndex;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        // No check is done here, so a length of zero can be set after construction.
        this.length = length;
    }

    public int getLevel() {
        return level;
    }

    public Color getForeground() {
        return foreground;
    }

    public Color getBackground() {
        return background;
    }

    public boolean isStrikeThrough() {
        // contains uses equals, so duplicate entries in the list have no effect on the result.
        return attributes.contains(TextStyle.strikeThrough);
    }

    public boolean isDoubleStrikeThrough() {
        return attributes.contains(TextStyle.doubleStrikeThrough);
    }

    public boolean isWaved() {
        return attributes.contains(TextStyle.waved);
    }

    public boolean isUnderlined() {
        return attributes.contains(TextStyle.underlined);
    }

    public boolean isSuperscript() {
        return attributes.contains(TextStyle.superscript);
    }

    public boolean isSubscript() {
        return attributes.contains(TextStyle.subscript);
    }

    public List<TextStyle> getAttributes() {
        return attributes;
    }

    protected static TextStyle[] attributeArray(final TextStyle2 lineAttributesRange) {
        // The array is sized to the list, so toArray fills that array instead of making another
        // one.
        return lineAttributesRange.getAttributes().toArray(new TextStyle[lineAttributesRange.getAttributes().size()]);
    }

    /**
     * Two exception messages: [1] is for a negative start and [0] is for a zero length.
     */
    private static final String[] strings;

    static {
        // Uses one source with the same XOR scheme as the other tables: key 39 XOR a salt that
        // cycles every seven positions, with a first chunk of 27 characters.
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String source = "";
        int length = source.length();
        int chunkLength = 27;
        int index = -1;
        while (true) {
            index++;
            char[] chars = source.substring(index, Math.min(index + chunkLength, source.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int salt;
                switch (i % 7) {
                    case 0:
                        salt = 31;
                        break;
                    case 1:
                        salt = 99;
                        break;
                    case 2:
                        salt = 117;
                        break;
                    case 3:
                        salt = 18;
                        break;
                    case 4:
                        salt = 116;
                        break;
                    case 5:
                        salt = 21;
                        break;
                    default:
                        salt = 38;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (39 ^ salt));
            }
            decoded[count++] = new String(chars).intern();
            if ((index += chunkLength) < length) {
                chunkLength = source.charAt(index);
                continue;
            }
            break;
        }
        strings = decoded;
    }


}
