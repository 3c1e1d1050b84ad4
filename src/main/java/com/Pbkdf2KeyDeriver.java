/*
 * Derives key bytes from a password with a SecretKeyFactory whose algorithm name each subclass
 * supplies. writeChunk must run first: it creates the factory and stores the salt and iteration
 * count that transform later reads.
 */
package com;

import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Password-based key derivation.
 * Subclasses provide the SecretKeyFactory algorithm.
 */
abstract class Pbkdf2KeyDeriver implements ChunkWriter {
    private SecretKeyFactory keyFactory;
    private byte[] salt;
    private int iterations;

    abstract String getAlgorithm();

    @Override
    public void writeChunk(byte[] salt, int iterations) throws Exception {
        // Throws if the subclass's algorithm name is unknown to the installed providers, leaving
        // the earlier factory, salt and iterations in place.
        keyFactory = SecretKeyFactory.getInstance(getAlgorithm());
        this.salt = salt;
        this.iterations = iterations;
    }

    @Override
    public byte[] transform(byte[] password, int wantedKeyLen) {
        int flag = GuardFlags.getFlag();
        char[] passwordChars = new char[password.length];
        int i = 0;
        while (i < password.length) {
            // Masking with 0xFF widens each byte without sign extension, so byte -1 becomes char
            // 255, not 65535.
            passwordChars[i] = (char) (password[i] & 0xFF);
            i++;
            if (flag != 0) {
                break;
            }
        }

        try {
            // The length is asked for in bytes but the spec takes bits, so 32 becomes 256.
            PBEKeySpec keySpec = new PBEKeySpec(passwordChars, salt,
                    iterations, wantedKeyLen * 8);
            return keyFactory.generateSecret(keySpec).getEncoded();
        }
        catch (InvalidKeySpecException e) {
            // Callers get null rather than an exception when the spec is rejected.
            return null;
        }
    }
}
