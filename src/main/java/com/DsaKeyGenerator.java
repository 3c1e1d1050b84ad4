/*
 * Generates a key pair and keeps the DSA private value x, the public value y and the domain
 * parameters p, q and g as big-endian two's-complement byte arrays. skipBytes does the generation,
 * and each call replaces all five arrays. readHeader returns x, readPayload y, readTrailer p,
 * readFooter q and readSalt g. Each reader hands back the stored array itself and returns null
 * until skipBytes has run.
 */
package com;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

public class DsaKeyGenerator implements ByteSource {
    byte[] privateX;
    byte[] publicY;
    byte[] p;
    byte[] q;
    byte[] g;
    /**
     * Algorithm name passed to KeyPairGenerator, decoded once when the class loads.
     */
    private static final String algorithmName;

    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 28;
                    break;
                case 4:
                    key = 36;
                    break;
                case 5:
                    key = 3;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (108 ^ key));
        }
        algorithmName = new String(chars).intern();
    }

    @Override
    public void skipBytes(int size) throws Exception {
        // size goes to KeyPairGenerator.initialize as the key size; a size the provider does not
        // support throws InvalidParameterException.
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithmName);
        keyPairGenerator.initialize(size, new SecureRandom());
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        PublicKey publicKey = keyPair.getPublic();
        PrivateKey privateKey = keyPair.getPrivate();
        // The casts require the generator to produce DSA keys, or ClassCastException is thrown.
        // BigInteger.toByteArray adds a leading zero byte when the top bit is set, so a q of
        // exactly 160 bits becomes 21 bytes.
        this.privateX = ((DSAPrivateKey) privateKey).getX().toByteArray();
        this.publicY = ((DSAPublicKey) publicKey).getY().toByteArray();
        // Domain parameters are read from the private key of the same generated pair.
        DSAParams dSAParams = ((DSAKey) privateKey).getParams();
        this.p = dSAParams.getP().toByteArray();
        this.q = dSAParams.getQ().toByteArray();
        this.g = dSAParams.getG().toByteArray();
    }

    @Override
    public byte[] readHeader() {
        return this.privateX;
    }

    @Override
    public byte[] readPayload() {
        return this.publicY;
    }

    @Override
    public byte[] readTrailer() {
        return this.p;
    }

    @Override
    public byte[] readFooter() {
        return this.q;
    }

    @Override
    public byte[] readSalt() {
        return this.g;
    }
}
