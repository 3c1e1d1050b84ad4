/*
 * ByteCodec over a public key blob whose signing is delegated to a Signer. The blob, the name and
 * the signer are fixed at construction, and hex text derived from the blob serves as the algorithm
 * name. The key is reported as never encrypted, setPassphrase always returns true, clear does
 * nothing, and decrypt always throws.
 */
package com;

class SignedBlob implements ByteCodec {
    private Signer signer;
    private byte[] data;
    private String name;
    private String digest;
    /**
     * Message for the RuntimeException thrown by decrypt, decoded once at class load.
     */
    private static final String failureMessage;

    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 10;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 84;
                    break;
                case 4:
                    key = 78;
                    break;
                case 5:
                    key = 26;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (30 ^ key));
        }
        failureMessage = new String(chars).intern();
    }

    SignedBlob(Signer signerImpl, byte[] data, String signerName) {
        this.signer = signerImpl;
        this.data = data;
        this.name = signerName;
        // Read once here from the blob through PacketBuffer.readLargeBytes and turned into hex by
        // ArrayUtil; getAlgName returns it unchanged.
        this.digest = ArrayUtil.toHexString(new PacketBuffer(data).readLargeBytes());
    }

    @Override
    public boolean setPassphrase(byte[] input) throws com.jcraft.jsch.JSchException {
        return true;
    }

    @Override
    public byte[] getPublicKeyBlob() {
        return this.data;
    }

    @Override
    public byte[] getSignature(byte[] input) {
        // Same as the two-argument form with a null label.
        return this.signer.sign(this.data, input, null);
    }

    @Override
    public byte[] getSignature(byte[] input, String label) {
        return this.signer.sign(this.data, input, label);
    }

    @Override
    @Deprecated
    public boolean decrypt() {
        throw new RuntimeException(failureMessage);
    }

    @Override
    public String getAlgName() {
        return this.digest;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }

    @Override
    public void clear() {
    }
}
