/*
 * Declares key generation, a level setting, encryption with a key, and verification over byte
 * arrays.
 */
package com;

public interface SecretCodec
{
    public void setLevel(int len) throws Exception;

    public byte[] encrypt(byte[] b, byte[] key) throws Exception;

    public boolean verify(byte[] b, byte[] s) throws Exception;

    public byte[] generateKey() throws Exception;
}
