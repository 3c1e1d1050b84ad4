/*
 * Block encryption and decryption, each writing into a caller-supplied output buffer.
 */
package com;

public interface BlockCipher2 extends CipherHandle {
    void encryptBlock(byte[] input, byte[] output) throws Exception;

    void decryptBlock(byte[] input, byte[] output) throws Exception;
}
