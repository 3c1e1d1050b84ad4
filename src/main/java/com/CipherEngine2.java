package com;

/** An Edwards-curve signature engine: set up, then given a public key to verify or a private key to sign. */
public interface CipherEngine2 extends CipherHandle {
    void initialize() throws Exception;

    @Override
    default void init() throws Exception {
        initialize();
    }

    void setPublicKey(byte[] key) throws Exception;

    void setPrivateKey(byte[] key) throws Exception;
}
