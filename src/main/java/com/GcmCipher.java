package com;

import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

abstract class GcmCipher implements BlockTransform {

    private SecretKeySpec key;

    private Cipher cipher;
    private ByteBuffer nonceBuffer;
    private long startCounter;
    private int mode;

    private static final String[] strings;

    // 掩码文本，类加载时还原
    static {
        String[] table = new String[4];
        java.util.Arrays.fill(table, "");
        int count = unpack("", '\t', 36, table, 0);
        unpack("", '\u0003', 13, table, count);
        strings = table;
    }

    private static int unpack(String packed, int length, int seed, String[] table, int count) {
        int[] mask = {33, 86, 81, 59, 59, 45, 25};
        int pos = 0;
        while (true) {
            char[] chars = packed.substring(pos, Math.min(pos + length, packed.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] ^= seed ^ mask[i % 7];
            }
            table[count++] = new String(chars).intern();
            pos += length;
            if (pos >= packed.length()) {
                return count;
            }
            length = packed.charAt(pos++);
        }
    }

    @Override
    public int getBlockSize() {
        return 16;
    }

    @Override
    public int getTailLength() {
        return 16;
    }

    @Override
    public void initialize(int mode, byte[] key, byte[] nonce) throws Exception {
        // IV 超过 12 字节时只取前 12 字节
        if (nonce.length > 12) {
            byte[] trimmed = new byte[12];
            System.arraycopy(nonce, 0, trimmed, 0, trimmed.length);
            nonce = trimmed;
        }
        // 密钥长度按算法需求截取
        final int keySize = getKeySize();
        if (key.length > keySize) {
            byte[] trimmed = new byte[keySize];
            System.arraycopy(key, 0, trimmed, 0, trimmed.length);
            key = trimmed;
        }
        this.mode = (mode == 0) ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE;
        nonceBuffer = ByteBuffer.wrap(nonce);
        startCounter = nonceBuffer.getLong(4);
        try {
            this.key = new SecretKeySpec(key, strings[2]);
            this.cipher = Cipher.getInstance(strings[3] + strings[0]);
            this.cipher.init(this.mode, this.key, new GCMParameterSpec(128, nonce));
        } catch (Exception e) {
            this.cipher = null;
            this.key = null;
            this.nonceBuffer = null;
            throw e;
        }
    }

    @Override
    public void processBlock(byte[] in, int offset, int length, byte[] out, int outOffset) throws Exception {
        this.cipher.update(in, offset, length, out, outOffset);
    }

    @Override
    public void processPart(byte[] in, int offset, int length, byte[] out, int outOffset) throws Exception {
        this.cipher.doFinal(in, offset, length, out, outOffset);

        long counter = nonceBuffer.getLong(4);
        if (++counter == startCounter) {
            throw new IllegalStateException(strings[1]);
        }

        nonceBuffer.putLong(4, counter);
        this.cipher.init(this.mode, this.key, new GCMParameterSpec(128, nonceBuffer.array()));
    }

    @Override
    public void processAad(byte[] auth, int offset, int authLength) throws Exception {
        this.cipher.updateAAD(auth, offset, authLength);
    }

    @Override
    public boolean isStreaming() {
        return true;
    }

    @Override
    public boolean isDecrypting() {
        return false;
    }
}
