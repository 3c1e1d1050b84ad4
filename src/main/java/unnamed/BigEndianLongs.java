/*
 * Converts between a long and eight big-endian bytes at a given offset in a byte array, with the
 * most significant byte first. The array must hold eight bytes from that offset.
 */
package unnamed;

import support.GuardException;

public class BigEndianLongs {
    public static long readLong(byte[] bytes, int offset) {
        GuardException[] guard = IntBytes.getCache();
        long value = 0;
        int i = 0;
        boolean check = guard == null;
        while (true) {
            if (check) {
                if (i < 8) {
                    check = false;
                    continue;
                }
                if (guard == null) {
                    return value;
                }
            } else {
                // Each step shifts the value left one byte and ORs in the next byte. The 0xFFL
                // mask keeps a negative byte from sign-extending into the high bits, so bytes 01
                // through 08 give 0x0102030405060708.
                value = value << 8 | (bytes[i + offset] & 0xFFL);
            }
            ++i;
            check = true;
        }
    }

    public static void writeLong(long value, byte[] bytes, int offset) {
        GuardException[] guard = IntBytes.getCache();
        int i = 0;
        boolean check = guard == null;
        while (true) {
            if (check) {
                if (i < 8) {
                    check = false;
                    continue;
                }
                if (guard == null) {
                    return;
                }
            } else {
                // Byte i takes the value shifted right by 56 - 8i bits: i = 0 stores the top byte
                // and i = 7 the lowest.
                bytes[i + offset] = (byte)(value >>> 56 - i * 8);
            }
            ++i;
            check = true;
        }
    }
}
