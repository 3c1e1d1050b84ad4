/*
 * Stream transform that pairs two ChaCha keystreams with a Poly1305 tag. initialize splits a
 * 64-byte key into two 32-byte ChaCha keys and creates fresh engines. setRounds must come next: it
 * keys both engines with an 8-byte IV built from the nonce and derives the Poly1305 key from the
 * second keystream. processBlock encrypts with the first engine alone. processPart works with the
 * second engine and the MAC: in mode 0 it transforms, then tags; in mode 1 it checks the tag
 * first, so the tag always covers the ciphertext side.
 */
package com;

import java.nio.ByteBuffer;

import javax.crypto.AEADBadTagException;

import guard.GuardException;

import org.bouncycastle.crypto.engines.ChaChaEngine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class ChaChaPoly1305Cipher implements BlockTransform {

    /**
     * Keyed with cipherKey and used only by processBlock.
     */
    private ChaChaEngine primaryEngine;
    /**
     * Keyed with polyKey; setRounds consumes its first 64 keystream bytes, so processPart
     * continues from keystream byte 64.
     */
    private ChaChaEngine payloadEngine;
    private KeyParameter cipherKey;
    private KeyParameter polyKey;
    /**
     * Chooses the processPart path: 0 computes and writes the tag after transforming, 1 verifies
     * the tag before transforming.
     */
    private int mode;
    private Poly1305 mac;

    /**
     * Text of the AEADBadTagException thrown by processPart when a tag does not match.
     */
    private static final String tagErrorMessage;

    static {
        // the message is stored masked and unmasked here
        char[] chars = "".toCharArray();
        // Each char is XORed with 39 ^ mask, where the mask follows position mod 7; at position 0
        // that is 39 ^ 106 = 77, and position 7 reuses it.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 106;
                    break;
                case 1:
                    mask = 81;
                    break;
                case 2:
                    mask = 46;
                    break;
                case 3:
                    mask = 123;
                    break;
                case 4:
                    mask = 2;
                    break;
                case 5:
                    mask = 109;
                    break;
                default:
                    mask = 5;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (39 ^ mask));
        }
        tagErrorMessage = new String(chars).intern();
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    @Override
    public int getKeySize() {
        // Expected key length in bytes: two 32-byte ChaCha keys.
        return 64;
    }

    @Override
    public int getTailLength() {
        // The length in bytes of the Poly1305 tag that processPart writes or checks.
        return 16;
    }

    @Override
    public void initialize(int mode, byte[] key, byte[] unused) throws Exception {
        Diagnostics.getScratch();

        // Longer keys are cut to 64 bytes, but shorter ones are not padded, so the copies below
        // throw ArrayIndexOutOfBoundsException unless the key has at least 64 bytes.
        if (key.length > getKeySize()) {
            byte[] trimmed = new byte[getKeySize()];
            System.arraycopy(key, 0, trimmed, 0, trimmed.length);
            key = trimmed;
        }

        byte[] keyA = new byte[32];
        byte[] keyB = new byte[32];
        // Bytes 32..63 key the primary engine and bytes 0..31 key the payload engine and MAC.
        System.arraycopy(key, 32, keyA, 0, 32);
        System.arraycopy(key, 0, keyB, 0, 32);
        this.mode = mode;

        // If construction fails, the keys and engines are cleared before rethrowing, so setRounds
        // fails at once instead of using stale keys.
        try {
            cipherKey = new KeyParameter(keyA, 0, keyA.length);
            polyKey = new KeyParameter(keyB, 0, keyB.length);
            primaryEngine = new ChaChaEngine();
            payloadEngine = new ChaChaEngine();
            mac = new Poly1305();
        } catch (Exception e) {
            primaryEngine = null;
            payloadEngine = null;
            cipherKey = null;
            polyKey = null;
            throw e;
        }

        if (GuardException.getCounter() != 0) {
            Diagnostics.setScratch(new int[5]);
        }
    }

    @Override
    public void setRounds(int nonce) throws Exception {
        int[] sentinel = Diagnostics.getScratch();
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.putLong(0, (long) nonce);
        primaryEngine.init(mode == 0, new ParametersWithIV(cipherKey, buf.array(), 0, buf.array().length));
        payloadEngine.init(mode == 0, new ParametersWithIV(polyKey, buf.array(), 0, buf.array().length));
        // the first 32 keystream bytes become the Poly1305 key
        byte[] zeros = new byte[64];
        // Encrypting zeros yields the raw keystream; all 64 bytes are consumed even though only 32
        // become the key.
        payloadEngine.processBytes(zeros, 0, zeros.length, zeros, 0);
        mac.init(new KeyParameter(zeros, 0, 32));

        if (sentinel == null) {
            int counter = GuardException.getCounter();
            counter++;
            GuardException.setCounter(counter);
        }
    }

    @Override
    public void processBlock(byte[] src, int srcOffset, int srcLen, byte[] dst, int dstOffset) throws Exception {
        primaryEngine.processBytes(src, srcOffset, srcLen, dst, dstOffset);
    }

    @Override
    public void processPart(byte[] src, int srcOffset, int partSize, byte[] dst, int dstOffset) throws Exception {
        int payloadSize;

        if (mode == 1) {
            byte[] tag = new byte[16];
            System.arraycopy(src, partSize, tag, 0, 16);

            byte[] computed = new byte[16];
            try {
                mac.update(src, srcOffset, partSize);
                // Per the Bouncy Castle Mac contract, doFinal resets to the post-init state, so
                // the next part reuses the same MAC key unless setRounds runs again.
                mac.doFinal(computed, 0);

                // A mismatch throws before the payload is transformed, so dst is left unwritten on
                // a bad tag.
                if (!constantTimeEquals(tag, computed)) {
                    throw new AEADBadTagException(tagErrorMessage);
                }
            } catch (Exception e) {
                throw e;
            }
        }

        try {
            payloadSize = partSize - 4;
            payloadEngine.processBytes(src, srcOffset + 4, payloadSize, dst, dstOffset + 4);

            if (mode == 0) {
                mac.update(dst, dstOffset, partSize);
                mac.doFinal(dst, partSize);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean isDecrypting() {
        return false;
    }

    @Override
    public boolean isStreaming() {
        return true;
    }

    @Override
    public boolean needsPadding() {
        return true;
    }

    /**
     * Every byte pair is XORed into diff, so the loop runs the full length whatever the first
     * differing index is; {1,2} against {1,3} leaves diff = 1 and returns false. Unequal lengths
     * return false at once.
     */
    private static boolean constantTimeEquals(byte[] left, byte[] right) {
        int[] sentinel = Diagnostics.getScratch();
        int diff;

        try {
            if (left.length != right.length) {
                return false;
            }
        } catch (GuardException e) {
            throw e;
        }

        diff = 0;

        for (int i = 0; i < left.length; ++i) {
            diff |= left[i] ^ right[i];

            try {
                if (sentinel == null) {
                    return false;
                }
            } catch (GuardException e) {
                throw e;
            }
        }

        try {
            return diff == 0;
        } catch (GuardException e) {
            throw e;
        }
    }
}
