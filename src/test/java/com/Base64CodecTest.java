package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Base64;
import org.junit.jupiter.api.Test;

/** Runs the guarded codec with the guard holders at their starting values. */
class Base64CodecTest {

    private static String expected(byte[] data) {
        String plain = Base64.getEncoder().encodeToString(data);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < plain.length(); i += 76) {
            out.append(plain, i, Math.min(plain.length(), i + 76)).append('\n');
        }
        return out.toString();
    }

    @Test
    void encodesInLinesAndDecodesBack() {
        for (int size : new int[] {1, 2, 3, 100}) {
            byte[] data = new byte[size];
            for (int i = 0; i < size; i++) {
                data[i] = (byte) (i * 37 - 120);
            }
            String text = Base64Codec.encode(data);
            assertEquals(expected(data), text, "size " + size);
            assertArrayEquals(data, Base64Codec.decode(text), "size " + size);
        }
    }

    @Test
    void aWrappedSegmentInsideALongerTextDecodesAsOnItsOwn() {
        // the alphabet is a hidden string, so only '=' (zero bits) is decoded here
        String segment = "=".repeat(76) + "\r\n====";
        String text = "===" + segment;
        byte[] alone = Base64Decoder.decode(segment.toCharArray(), 0, segment.length());
        assertEquals(58, alone.length);
        assertArrayEquals(alone, Base64Decoder.decode(text.toCharArray(), 3, segment.length()));
        assertArrayEquals(alone, Base64Decoder.decode(text, 3, segment.length()));
        assertArrayEquals(alone, Base64Decoder.decode("\n" + segment));
    }

    @Test
    void malformedInputDecodesToNull() {
        assertNull(Base64Codec.decode("abc"));
        assertNull(Base64Codec.decode("ab!d"));
        assertNull(Base64Codec.decode("a=bc"));
    }
}
