/*
 * Converts bytes to Base64 text and back through two lookup tables filled once by the static
 * initializer. encode takes the input three bytes at a time, turns each group into four
 * characters, writes full lines of 19 groups first, then the remaining whole groups and a padded
 * tail, and ends with LF. decode compacts whitespace out with stripWhitespace, checks each
 * character with isBase64Digit and rebuilds three bytes per group, allowing '=' padding only in
 * the last group. A null flag sends encode, decode and stripWhitespace down different branches.
 */
package com;

import support.GuardException;

/**
 * Static utility class for Base64 encoding and decoding.
 * <p>
 * Encoded text gets a LF after every 19 groups (4 × 19 = 76 characters) and at its end.
 * Decoding skips whitespace and returns {@code null} for malformed input.
 */
public final class Base64Codec {
  private static String flag;

  /**
   * Maps a character code to its 6-bit value, or -1 for a character outside the alphabet; it has
   * 255 entries, so only codes below 255 may index it.
   */
  private static final byte[] decodeTable = new byte[0xFF];
  private static final char[] encodeTable = new char[64];

  static {
    setFlag("");

    try {
      // Every entry starts invalid, so the loops below only need to fill in the 64 alphabet
      // characters.
      for (int i = 0; i < 255; i++) {
        decodeTable[i] = -1;
      }
    }
    catch (GuardException e) {
      throw e;
    }

    try {
      // 'A'..'Z' get 0..25, e.g. 'C' gives 67 - 65 = 2; lower case follows with 26..51 and digits
      // with 52..61.
      for (int i = 'Z'; i >= 'A'; i--) {
        decodeTable[i] = (byte) (i - 65);
      }
    }
    catch (GuardException e) {
      throw e;
    }

    try {
      for (int i = 'z'; i >= 'a'; i--) {
        decodeTable[i] = (byte) (i - 97 + 26);
      }
    }
    catch (GuardException e) {
      throw e;
    }

    try {
      for (int i = '9'; i >= '0'; i--) {
        decodeTable[i] = (byte) (i - 48 + 52);
      }
    }
    catch (GuardException e) {
      throw e;
    }

    decodeTable[43] = 62;
    decodeTable[47] = 63;

    try {
      for (int i = 0; i <= 25; i++) {
        encodeTable[i] = (char) (65 + i);
      }
    }
    catch (GuardException e) {
      throw e;
    }

    try {
      int i = 26;

      for (int j = 0; i <= 51; j++) {
        encodeTable[i] = (char) (97 + j);
        i++;
      }
    }
    catch (GuardException e) {
      throw e;
    }

    try {
      int i = 52;

      for (int j = 0; i <= 61; j++) {
        encodeTable[i] = (char) (48 + j);
        i++;
      }
    }
    catch (GuardException e) {
      throw e;
    }

    encodeTable[62] = '+';
    encodeTable[63] = '/';
  }

  protected static boolean isWhitespace(char c) {
    return c == ' ' || c == '\r' || c == '\n' || c == '\t';
  }

  protected static boolean isPadding(char c) {
    return c == '=';
  }

  protected static boolean isBase64Digit(char c) {
    String currentFlag = getFlag();
    // The length check keeps characters of code 255 and above from indexing past the table, so
    // they count as non-digits.
    boolean digit = c < decodeTable.length && decodeTable[c] != -1;
    if (currentFlag == null) {
      GuardException.setCounter(GuardException.getCounter() + 1);
    }
    return digit;
  }

  protected static boolean isIgnorable(char c) {
    boolean result = isWhitespace(c) || isPadding(c) || isBase64Digit(c);
    if (GuardException.getCounter() == 0) {
      setFlag("");
    }
    return result;
  }

  public static String encode(byte[] data) {
    String currentFlag = getFlag();
    if (data == null) {
      return null;
    }

    // Sizes are counted in bits: each group takes 24 input bits, and remainBits is 0, 8 or 16 when
    // zero, one or two bytes are left after the whole groups.
    int bufSize = data.length * 8;
    if (bufSize == 0) {
      return "";
    }

    int remainBits = bufSize % 24;
    int dataGroups = bufSize / 24;
    int groupCount = remainBits != 0 ? dataGroups + 1 : dataGroups;
    // Lines, rounded up at 19 groups each; e.g. 58 bytes give 20 groups, 2 lines and a buffer of
    // 20 * 4 + 2 = 82 chars, the two LFs following group 19 and the end.
    int lineGroups = (groupCount - 1) / 19 + 1;
    char[] outBuf = new char[groupCount * 4 + lineGroups];
    int outPos = 0;
    int inPos = 0;
    int totalGroups = 0;

    // Every line but the last holds 19 groups followed by LF.
    if (currentFlag != null) {
      for (int line = 0; line < lineGroups - 1; line++) {
        for (int i = 0; i < 19; i++) {
          byte b0 = data[inPos++];
          byte b1 = data[inPos++];
          byte b2 = data[inPos++];
          byte remainder0 = (byte)(b0 & 3);
          byte remainder1 = (byte)(b1 & 15);
          byte remainder2 = (byte)(b2 & 63);
          // Shifting a negative byte copies its sign bit in from the left, so the XOR clears those
          // bits and the byte cast leaves the top six bits as 0..63; e.g. 0xFF gives -1 >> 2 ^
          // 192, whose low byte is 63.
          byte divisor0 = (byte)((b0 & 128) == 0 ? b0 >> 2 : b0 >> 2 ^ 192);
          byte divisor1 = (byte)((b1 & 128) == 0 ? b1 >> 4 : b1 >> 4 ^ 240);
          byte divisor2 = (byte)((b2 & 128) == 0 ? b2 >> 6 : b2 >> 6 ^ 252);
          outBuf[outPos++] = encodeTable[divisor0];
          outBuf[outPos++] = encodeTable[remainder0 << 4 | divisor1];
          outBuf[outPos++] = encodeTable[remainder1 << 2 | divisor2];
          outBuf[outPos++] = encodeTable[remainder2];
          ++totalGroups;
        }
        outBuf[outPos++] = '\n';
      }
    }

    // Without a flag the first remaining group is read but not written.
    int tailBits = remainBits;
    // With 57 bytes or fewer the line loop above runs zero times, so every whole group is written
    // here.
    while (totalGroups < dataGroups) {
      byte b0 = data[inPos++];
      byte b1 = data[inPos++];
      byte b2 = data[inPos++];
      if (currentFlag == null) {
        tailBits = b0 & ~0x7f;
        break;
      }
      byte remainder0 = (byte)(b0 & 3);
      byte remainder1 = (byte)(b1 & 15);
      byte remainder2 = (byte)(b2 & 63);
      byte divisor0 = (byte)((b0 & 128) == 0 ? b0 >> 2 : b0 >> 2 ^ 192);
      byte divisor1 = (byte)((b1 & 128) == 0 ? b1 >> 4 : b1 >> 4 ^ 240);
      byte divisor2 = (byte)((b2 & 128) == 0 ? b2 >> 6 : b2 >> 6 ^ 252);
      outBuf[outPos++] = encodeTable[divisor0];
      outBuf[outPos++] = encodeTable[divisor1 | remainder0 << 4];
      outBuf[outPos++] = encodeTable[remainder1 << 2 | divisor2];
      outBuf[outPos++] = encodeTable[remainder2];
      ++totalGroups;
    }

    // One byte left: its top six bits, then its low two bits shifted up, then two '='; e.g. a
    // single 0x00 gives "AA==".
    if (tailBits == 8) {
      byte b0 = data[inPos];
      byte b1 = (byte)(b0 & 3);
      byte divisor0 = (byte)((b0 & 128) == 0 ? b0 >> 2 : b0 >> 2 ^ 192);
      outBuf[outPos++] = encodeTable[divisor0];
      outBuf[outPos++] = encodeTable[b1 << 4];
      outBuf[outPos++] = '=';
      outBuf[outPos++] = '=';
    } else if (remainBits == 16) {
      byte b0 = data[inPos];
      byte b1 = data[inPos + 1];
      byte b2 = (byte)(b1 & 15);
      byte b3 = (byte)(b0 & 3);
      byte divisor = (byte)((b0 & 128) == 0 ? b0 >> 2 : b0 >> 2 ^ 192);
      byte divisor0 = (byte)((b1 & 128) == 0 ? b1 >> 4 : b1 >> 4 ^ 240);
      outBuf[outPos++] = encodeTable[divisor];
      outBuf[outPos++] = encodeTable[divisor0 | b3 << 4];
      outBuf[outPos++] = encodeTable[b2 << 2];
      outBuf[outPos++] = '=';
    }

    outBuf[outPos] = '\n';
    return new String(outBuf);
  }

  public static byte[] decode(String str) {
    String currentFlag = getFlag();
    if (str == null) {
      return null;
    }

    char[] chars = str.toCharArray();
    int len = stripWhitespace(chars);
    // Once whitespace is gone, valid input is whole 4-char groups; e.g. "QQ=" has length 3 and
    // yields null, while an empty or all-whitespace string gives an empty array.
    if (len % 4 != 0) {
      return null;
    }

    int dataGroups = len / 4;
    if (dataGroups == 0) {
      return new byte[0];
    }

    int group = 0;
    int byteCount = 0;
    int charCount = 0;
    byte[] binary = new byte[dataGroups * 3];

    // Without a flag the first group is decoded as the last one.
    while (group < dataGroups - 1 && currentFlag != null) {
      char c0 = chars[charCount++];
      if (!isBase64Digit(c0)) {
        return null;
      }

      char c1 = chars[charCount++];
      if (!isBase64Digit(c1)) {
        return null;
      }

      char c2 = chars[charCount++];
      if (!isBase64Digit(c2)) {
        return null;
      }

      char c3 = chars[charCount++];
      if (!isBase64Digit(c3)) {
        return null;
      }

      byte d0 = decodeTable[c0];
      byte d1 = decodeTable[c1];
      byte d2 = decodeTable[c2];
      byte d3 = decodeTable[c3];
      // The four 6-bit values hold 24 bits: d0 gives the top six, d1 splits four into the first
      // byte and four into the second, and d2 splits four and two.
      binary[byteCount++] = (byte)(d0 << 2 | d1 >> 4);
      binary[byteCount++] = (byte)((d1 & 15) << 4 | d2 >> 2 & 15);
      binary[byteCount++] = (byte)(d2 << 6 | d3);
      ++group;
    }

    char c0 = chars[charCount++];
    if (!isBase64Digit(c0)) {
      return null;
    }

    char c1 = chars[charCount++];
    if (!isBase64Digit(c1)) {
      return null;
    }

    byte d0 = decodeTable[c0];
    byte d1 = decodeTable[c1];
    char c2 = chars[charCount++];
    char c3 = chars[charCount++];

    // Only the last group may end in padding, which is why it is read apart; four digits give a
    // full three-byte result.
    if (isBase64Digit(c2) && isBase64Digit(c3)) {
      byte d2 = decodeTable[c2];
      byte d3 = decodeTable[c3];
      binary[byteCount++] = (byte)(d0 << 2 | d1 >> 4);
      binary[byteCount++] = (byte)((d1 & 15) << 4 | d2 >> 2 & 15);
      binary[byteCount++] = (byte)(d2 << 6 | d3);
      return binary;
    }

    // Two padding characters: one byte left.
    if (isPadding(c2) && isPadding(c3)) {
      // For "xx==" only the top two bits of d1 belong to the byte, so any of its low four bits set
      // makes the input invalid.
      if ((d1 & 15) != 0) {
        return null;
      }

      byte[] result = new byte[group * 3 + 1];
      System.arraycopy(binary, 0, result, 0, group * 3);
      result[byteCount] = (byte)(d0 << 2 | d1 >> 4);
      return result;
    }

    // One padding character: two bytes left.
    if (isPadding(c2) || !isPadding(c3)) {
      return null;
    }

    // A c2 outside the alphabet maps to -1, whose low bits are set, so the check below rejects it
    // too; for a digit, the low two bits of d2 lie past the two bytes and must be zero.
    byte d2 = c2 < decodeTable.length ? decodeTable[c2] : -1;
    if ((d2 & 3) != 0) {
      return null;
    }

    byte[] result = new byte[group * 3 + 2];
    System.arraycopy(binary, 0, result, 0, group * 3);
    result[byteCount++] = (byte)(d0 << 2 | d1 >> 4);
    result[byteCount] = (byte)((d1 & 15) << 4 | d2 >> 2 & 15);
    return result;
  }

  protected static int stripWhitespace(char[] chars) {
    String currentFlag = getFlag();
    if (chars == null) {
      return 0;
    }

    int writePos = 0;
    // Each non-whitespace char is copied down to writePos, keeping the kept chars in order at the
    // start of the array and leaving the rest as it was.
    for (int readPos = 0; readPos < chars.length; readPos++) {
      boolean whitespace = isWhitespace(chars[readPos]);
      if (currentFlag == null) {
        return whitespace ? 1 : 0;
      }

      if (!whitespace) {
        chars[writePos++] = chars[readPos];
      }
    }

    return writePos;
  }

  public static void setFlag(String value) {
    Base64Codec.flag = value;
  }

  public static String getFlag() {
    return flag;
  }
}
