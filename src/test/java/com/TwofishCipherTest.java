package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.HexFormat;
import org.junit.jupiter.api.Test;

class TwofishCipherTest {

    private static byte[] run(BlockTransform cipher, int mode, byte[] key, byte[] iv, byte[] input) throws Exception {
        cipher.initialize(mode, key, iv);
        byte[] out = new byte[input.length];
        cipher.processBlock(input, 0, input.length, out, 0);
        return out;
    }

    @Test
    void cbcEncryptsTheKnownBlockAndDecryptsBack() throws Exception {
        // Twofish-128 known answer: zero key, zero block (one CBC block with a zero IV is one ECB block).
        byte[] zero = new byte[16];
        byte[] expected = HexFormat.of().parseHex("9f589f5cf6122c32b6bfec2f2ae8c35a");
        assertArrayEquals(expected, run(new Twofish128(), 0, zero, zero, zero));

        byte[] key = HexFormat.of().parseHex("00112233445566778899aabbccddeeff0102030405060708");
        byte[] iv = HexFormat.of().parseHex("0f0e0d0c0b0a09080706050403020100");
        byte[] text = "forty-eight bytes of packet payload to encrypt!!".getBytes();
        byte[] sealed = run(new Twofish192(), 0, key, iv, text);
        assertArrayEquals(text, run(new Twofish192(), 1, key, iv, sealed));
    }

    @Test
    void ctrModeIsItsOwnInverse() throws Exception {
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        iv[15] = 1;
        byte[] text = "counter mode text".getBytes();
        byte[] sealed = run(new Twofish256Cipher(), 0, key, iv, text);
        assertArrayEquals(text, run(new Twofish256Cipher(), 1, key, iv, sealed));
    }
}
