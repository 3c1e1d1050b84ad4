/*
 * Decodes text where each character carries 6 bits back into bytes, using a lookup table that the
 * static initializer builds once from an alphabet. The three decode overloads share one algorithm
 * over a char array range, a String range and a whole String. Each one trims characters outside
 * the alphabet from both ends, counts trailing '=' padding and optional CRLF line breaks to size
 * the output, turns every four characters into three bytes, and then writes one or two leftover
 * bytes. Every call reads the shared static table, so the initializer must have filled it before
 * any decode runs.
 */
package com;

import java.util.Arrays;

public class Base64Decoder {
    /**
     * Each character's position in this array becomes its 6-bit value in decodeTable.
     */
    public static final char[] alphabet;
    /**
     * Maps a character code below 256 to its 6-bit value, or to -1 for a character outside the
     * alphabet. Indexing it with a code of 256 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] decodeTable;

    static {
        char[] chars = "".toCharArray();
        // Each character is XORed in place with (36 ^ key), where the key cycles through seven
        // values by index modulo 7. The result becomes the alphabet.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 39;
                    break;
                case 4:
                    key = 61;
                    break;
                case 5:
                    key = 105;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (36 ^ key));
        }
        // intern() followed by toCharArray() yields a fresh array, so changing alphabet does not
        // alter the pooled string.
        alphabet = new String(chars).intern().toCharArray();
        decodeTable = new int[256];
        // Every code starts as -1, so any character the alphabet does not list reads as invalid,
        // and the end-trimming loops depend on that.
        Arrays.fill(decodeTable, -1);
        for (int i = 0; i < alphabet.length; i++) {
            // Every alphabet character must be below 256. If a character appears twice, the later
            // index wins.
            decodeTable[alphabet[i]] = i;
        }
        // '=' decodes as zero bits
        decodeTable[61] = 0;
    }

    /**
     * Decodes count characters of chars starting at offset. A count of 0 returns an empty array.
     * The flags value from TypeCache.getFlags() gates each loop; the steps described in these
     * comments are the ones taken when it is null.
     */
    public static byte[] decode(char[] chars, int offset, int count) {
        int[] flags = TypeCache.getFlags();
        if (count == 0) {
            return new byte[0];
        }
        int start = offset;
        // end is inclusive, so a one-character range has start == end.
        int end = offset + count - 1;
        while (true) {
            int probe = 0;
            boolean trimmed;
            // skip characters outside the alphabet at the start
            if (start < end) {
                probe = decodeTable[chars[start]];
                if (flags == null) {
                    // A negative table value marks a character outside the alphabet. start moves
                    // forward past such characters until it meets a valid one or reaches end.
                    if (probe < 0) {
                        start++;
                        if (flags == null) {
                            continue;
                        }
                        trimmed = false;
                    } else {
                        trimmed = false;
                    }
                } else {
                    trimmed = true;
                }
            } else {
                trimmed = false;
            }
            // On the first pass trimmed is false, so control drops to the bottom, stores end in
            // probe and sets trimmed. The next pass then trims the end of the range.
            while (true) {
                if (trimmed) {
                    int last;
                    // probe equals end here. When end is 0, the last character is taken as it is,
                    // without trimming.
                    if (probe > 0) {
                        // skip characters outside the alphabet at the end
                        last = decodeTable[chars[end]];
                        if (flags == null) {
                            if (last < 0) {
                                // Moving end back and clearing trimmed makes the loop store the
                                // new end and test it again. Because '=' maps to 0 it is never
                                // trimmed, so padding survives.
                                end--;
                                if (flags == null) {
                                    trimmed = false;
                                    continue;
                                }
                            }
                            last = chars[end];
                        }
                    } else {
                        last = chars[end];
                    }
                    // With "==" at the end padding is 2, with a single '=' it is 1, otherwise 0. A
                    // trailing '=' requires end >= 1.
                    int padding = last == '=' ? chars[end - 1] == '=' ? 2 : 1 : 0;
                    int charCount = end - start + 1;
                    // "\r\n" line separators after every 76 characters
                    int separators = charCount > 76 ? (chars[start + 76] == '\r' ? charCount / 78 : 0) << 1 : 0;
                    // Every 8 bits of character data make one byte. For example, 8 characters
                    // ending in "==" give (48 >> 3) - 2 = 4 bytes, and 154 characters split as 76
                    // + CRLF + 76 give separators 2 and (152 * 6 >> 3) = 114 bytes.
                    int length = ((charCount - separators) * 6 >> 3) - padding;
                    byte[] bytes = new byte[length];
                    int pos = 0;
                    int lineGroups = 0;
                    // This is the byte count covered by whole four-character groups. For example,
                    // length 4 gives 3, leaving one tail byte.
                    int evenLength = length / 3 * 3;
                    int reached;
                    while (true) {
                        if (pos < evenLength) {
                            // Four 6-bit values are packed into the low 24 bits, most significant
                            // first, then split into three bytes.
                            int bits = decodeTable[chars[start++]] << 18 | decodeTable[chars[start++]] << 12
                                    | decodeTable[chars[start++]] << 6 | decodeTable[chars[start++]];
                            bytes[pos++] = (byte) (bits >> 16);
                            bytes[pos++] = (byte) (bits >> 8);
                            bytes[pos++] = (byte) bits;
                            reached = separators;
                            if (flags != null) {
                                break;
                            }
                            // 19 groups of four characters cover one 76-character line, so the two
                            // separator characters after it are skipped. This assumes breaks come
                            // exactly every 76 characters.
                            if (reached > 0 && ++lineGroups == 19) {
                                start += 2;
                                lineGroups = 0;
                            }
                            if (flags == null) {
                                continue;
                            }
                        }
                        // reached now equals the number of bytes already written, which is
                        // evenLength.
                        reached = pos;
                        break;
                    }
                    byte[] result;
                    if (reached < length) {
                        // decode the remaining one or two bytes
                        int bits = 0;
                        int shift = 0;
                        while (true) {
                            // Collects the characters left before the padding and places each at
                            // bit 18, 12 and then 6. For example, length 4 leaves two characters
                            // before "==", filling bits 12 to 23.
                            if (start <= end - padding) {
                                bits |= decodeTable[chars[start++]] << 18 - shift * 6;
                                shift++;
                                if (flags != null) {
                                    break;
                                }
                                if (flags == null) {
                                    continue;
                                }
                            }
                            // Starting at 16 makes the first tail byte bits 16 to 23 and the
                            // second bits 8 to 15. The loop stops once pos reaches length, so one
                            // or two bytes are written.
                            shift = 16;
                            break;
                        }
                        do {
                            if (pos >= length) {
                                break;
                            }
                            result = bytes;
                            if (flags != null) {
                                return result;
                            }
                            result[pos++] = (byte) (bits >> shift);
                            shift -= 8;
                        } while (flags == null);
                    }
                    result = bytes;
                    return result;
                }
                // probe now holds the end index
                probe = end;
                trimmed = true;
            }
        }
    }

    /**
     * Applies the same trimming, sizing and decoding as the char array overload to count
     * characters of text starting at offset, reading through charAt. A count of 0 returns an empty
     * array.
     */
    public static byte[] decode(String text, int offset, int count) {
        int[] flags = TypeCache.getFlags();
        if (count == 0) {
            return new byte[0];
        }
        int start = offset;
        int end = offset + count - 1;
        while (true) {
            int probe = 0;
            boolean trimmed;
            // skip characters outside the alphabet at the start
            if (start < end) {
                probe = decodeTable[text.charAt(start)];
                if (flags == null) {
                    if (probe < 0) {
                        start++;
                        if (flags == null) {
                            continue;
                        }
                        trimmed = false;
                    } else {
                        trimmed = false;
                    }
                } else {
                    trimmed = true;
                }
            } else {
                trimmed = false;
            }
            while (true) {
                if (trimmed) {
                    int last;
                    if (probe > 0) {
                        // skip characters outside the alphabet at the end
                        last = decodeTable[text.charAt(end)];
                        if (flags == null) {
                            if (last < 0) {
                                end--;
                                if (flags == null) {
                                    trimmed = false;
                                    continue;
                                }
                            }
                            last = text.charAt(end);
                        }
                    } else {
                        last = text.charAt(end);
                    }
                    int padding = last == '=' ? text.charAt(end - 1) == '=' ? 2 : 1 : 0;
                    int charCount = end - start + 1;
                    // "\r\n" line separators after every 76 characters
                    int separators = charCount > 76 ? (text.charAt(start + 76) == '\r' ? charCount / 78 : 0) << 1 : 0;
                    int length = ((charCount - separators) * 6 >> 3) - padding;
                    byte[] bytes = new byte[length];
                    int pos = 0;
                    int lineGroups = 0;
                    int evenLength = length / 3 * 3;
                    int reached;
                    while (true) {
                        if (pos < evenLength) {
                            int bits = decodeTable[text.charAt(start++)] << 18 | decodeTable[text.charAt(start++)] << 12
                                    | decodeTable[text.charAt(start++)] << 6 | decodeTable[text.charAt(start++)];
                            bytes[pos++] = (byte) (bits >> 16);
                            bytes[pos++] = (byte) (bits >> 8);
                            bytes[pos++] = (byte) bits;
                            reached = separators;
                            if (flags != null) {
                                break;
                            }
                            if (reached > 0 && ++lineGroups == 19) {
                                start += 2;
                                lineGroups = 0;
                            }
                            if (flags == null) {
                                continue;
                            }
                        }
                        reached = pos;
                        break;
                    }
                    byte[] result;
                    if (reached < length) {
                        // decode the remaining one or two bytes
                        int bits = 0;
                        int shift = 0;
                        while (true) {
                            if (start <= end - padding) {
                                bits |= decodeTable[text.charAt(start++)] << 18 - shift * 6;
                                shift++;
                                if (flags != null) {
                                    break;
                                }
                                if (flags == null) {
                                    continue;
                                }
                            }
                            shift = 16;
                            break;
                        }
                        do {
                            if (pos >= length) {
                                break;
                            }
                            result = bytes;
                            if (flags != null) {
                                return result;
                            }
                            result[pos++] = (byte) (bits >> shift);
                            shift -= 8;
                        } while (flags == null);
                    }
                    result = bytes;
                    return result;
                }
                // probe now holds the end index
                probe = end;
                trimmed = true;
            }
        }
    }

    /**
     * Decodes the whole string with the same algorithm. The trimming lookups mask each character
     * to its low 8 bits, while the decoding steps index decodeTable with the full character, so a
     * character of 256 or more inside the trimmed range throws.
     */
    public static byte[] decode(String text) {
        int[] flags = TypeCache.getFlags();
        int textLength = text.length();
        if (textLength == 0) {
            return new byte[0];
        }
        int start = 0;
        int end = textLength - 1;
        while (true) {
            int probe = 0;
            boolean trimmed;
            // skip characters outside the alphabet at the start
            if (start < end) {
                // Masking with 0xff keeps this lookup within the 256-entry table for any
                // character.
                probe = decodeTable[text.charAt(start) & 0xff];
                if (flags == null) {
                    if (probe < 0) {
                        start++;
                        if (flags == null) {
                            continue;
                        }
                        trimmed = false;
                    } else {
                        trimmed = false;
                    }
                } else {
                    trimmed = true;
                }
            } else {
                trimmed = false;
            }
            while (true) {
                if (trimmed) {
                    int last;
                    if (probe > 0) {
                        // skip characters outside the alphabet at the end
                        last = decodeTable[text.charAt(end) & 0xff];
                        if (flags == null) {
                            if (last < 0) {
                                end--;
                                if (flags == null) {
                                    trimmed = false;
                                    continue;
                                }
                            }
                            last = text.charAt(end);
                        }
                    } else {
                        last = text.charAt(end);
                    }
                    int padding = last == '=' ? text.charAt(end - 1) == '=' ? 2 : 1 : 0;
                    int charCount = end - start + 1;
                    // "\r\n" line separators after every 76 characters
                    int separators = charCount > 76 ? (text.charAt(start + 76) == '\r' ? charCount / 78 : 0) << 1 : 0;
                    int length = ((charCount - separators) * 6 >> 3) - padding;
                    byte[] bytes = new byte[length];
                    int pos = 0;
                    int lineGroups = 0;
                    int evenLength = length / 3 * 3;
                    int reached;
                    while (true) {
                        if (pos < evenLength) {
                            int bits = decodeTable[text.charAt(start++)] << 18 | decodeTable[text.charAt(start++)] << 12
                                    | decodeTable[text.charAt(start++)] << 6 | decodeTable[text.charAt(start++)];
                            bytes[pos++] = (byte) (bits >> 16);
                            bytes[pos++] = (byte) (bits >> 8);
                            bytes[pos++] = (byte) bits;
                            reached = separators;
                            if (flags != null) {
                                break;
                            }
                            if (reached > 0 && ++lineGroups == 19) {
                                start += 2;
                                lineGroups = 0;
                            }
                            if (flags == null) {
                                continue;
                            }
                        }
                        reached = pos;
                        break;
                    }
                    byte[] result;
                    if (reached < length) {
                        // decode the remaining one or two bytes
                        int bits = 0;
                        int shift = 0;
                        while (true) {
                            if (start <= end - padding) {
                                bits |= decodeTable[text.charAt(start++)] << 18 - shift * 6;
                                shift++;
                                if (flags != null) {
                                    break;
                                }
                                if (flags == null) {
                                    continue;
                                }
                            }
                            shift = 16;
                            break;
                        }
                        do {
                            if (pos >= length) {
                                break;
                            }
                            result = bytes;
                            if (flags != null) {
                                return result;
                            }
                            result[pos++] = (byte) (bits >> shift);
                            shift -= 8;
                        } while (flags == null);
                    }
                    result = bytes;
                    return result;
                }
                // probe now holds the end index
                probe = end;
                trimmed = true;
            }
        }
    }
}
