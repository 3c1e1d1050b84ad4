package com;

/**
 * A block transform of the program as a cipher of the SSH core (JSch), which picks its ciphers by
 * algorithm name: the nested classes are the transforms that a session can name, as in
 * {@code JSch.setConfig("chacha20-poly1305@openssh.com", TransformCipher.ChaCha20Poly1305.class.getName())}.
 */
public class TransformCipher implements com.jcraft.jsch.Cipher {

    private final BlockTransform transform;

    public TransformCipher(BlockTransform transform) {
        this.transform = transform;
    }

    @Override
    public int getIVSize() {
        return transform.getBlockSize();
    }

    /** The length of the key, which JSch calls the block size. */
    @Override
    public int getBlockSize() {
        return transform.getKeySize();
    }

    @Override
    public int getTagSize() {
        return transform.getTailLength();
    }

    @Override
    public void init(int mode, byte[] key, byte[] iv) throws Exception {
        transform.initialize(mode, key, iv);
    }

    /** Takes the packet's sequence number. */
    @Override
    public void update(int sequence) throws Exception {
        transform.setRounds(sequence);
    }

    @Override
    public void update(byte[] input, int inOffset, int length, byte[] output, int outOffset) throws Exception {
        transform.processBlock(input, inOffset, length, output, outOffset);
    }

    @Override
    public void updateAAD(byte[] data, int offset, int length) throws Exception {
        transform.processAad(data, offset, length);
    }

    @Override
    public void doFinal(byte[] input, int inOffset, int length, byte[] output, int outOffset) throws Exception {
        transform.processPart(input, inOffset, length, output, outOffset);
    }

    @Override
    public boolean isCBC() {
        return transform.isDecrypting();
    }

    @Override
    public boolean isAEAD() {
        return transform.isStreaming();
    }

    @Override
    public boolean isChaCha20() {
        return transform.needsPadding();
    }

    /** chacha20-poly1305@openssh.com */
    public static class ChaCha20Poly1305 extends TransformCipher {
        public ChaCha20Poly1305() {
            super(new ChaChaPoly1305Cipher());
        }
    }
}
