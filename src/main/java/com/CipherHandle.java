package com;

/** A signature engine: set up, fed the signed data, then asked to sign it or to verify a signature. */
public interface CipherHandle {
    void init() throws Exception;

    void update(byte[] data) throws Exception;

    boolean verify(byte[] signature) throws Exception;

    byte[] sign() throws Exception;
}
