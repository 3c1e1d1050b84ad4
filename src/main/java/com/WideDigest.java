package com;

import java.security.MessageDigest;

public class WideDigest implements DataChannel {
    MessageDigest digest;
    @Override
    public int available() {
        return 64;
    }
    @Override
    public void open() throws Exception {
        digest = MessageDigest.getInstance(strings[0]);
    }
    @Override
    public void write(byte[] data, int start, int length)
            throws Exception {
        digest.update(data, start, length);
    }
    @Override
    public byte[] read() throws Exception {
        return digest.digest();
    }
    @Override
    public String describe() {
        return strings[1];
    }
    static {
        // Decodes the obfuscated string table; each later segment is prefixed by its length.
        String packed = "";
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        int segmentLength = 7;
        int position = -1;
        while (true) {
            position++;
            char[] chars = packed.substring(position, Math.min(position + segmentLength, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 8;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 58;
                        break;
                    case 3:
                        key = 55;
                        break;
                    case 4:
                        key = 108;
                        break;
                    case 5:
                        key = 67;
                        break;
                    default:
                        key = 44;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (18 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            position += segmentLength;
            if (position >= packed.length()) {
                break;
            }
            segmentLength = packed.charAt(position);
        }
        strings = decoded;
    }

    private static final String[] strings;
}
