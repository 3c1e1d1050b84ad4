/*
 * Runs elliptic-curve Diffie-Hellman through the JCA. setLevel generates a key pair of the given
 * size, keeps the public key and its uncompressed point encoding, and initialises the key
 * agreement with the private key. setLevel must therefore run before generateKey, encrypt or
 * verify, which all read that state. encrypt turns the peer's X and Y bytes into a public key on
 * the same curve and returns the shared secret. verify checks that a peer point is not at
 * infinity, has coordinates no larger than p - 1, and satisfies the curve equation.
 */
package com;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;

import javax.crypto.KeyAgreement;

public class EcdhKeyExchange implements SecretCodec {
    byte[] publicPoint;
    ECPublicKey ownPublicKey;
    private KeyAgreement keyAgreement;
    private static BigInteger squareExponent;
    private static BigInteger cubeExponent;
    /**
     * Algorithm names filled in by the static block: index 0 names the KeyFactory algorithm and
     * index 1 names the KeyAgreement algorithm.
     */
    private static final String[] lookupStrings;

    @Override
    public void setLevel(int keySize) throws Exception {
        // Each call replaces the agreement and the key pair, so a point handed out earlier no
        // longer matches the private key.
        this.keyAgreement = KeyAgreement.getInstance(lookupStrings[1]);
        EcKeyPairGenerator generator = new EcKeyPairGenerator();
        generator.generate(keySize);
        this.ownPublicKey = generator.getPublicKey();
        this.publicPoint = this.encodeUncompressedPoint(generator.getXBytes(), generator.getYBytes());
        this.keyAgreement.init(generator.getPrivateKey());
    }

    @Override
    public byte[] generateKey() throws Exception {
        return this.publicPoint;
    }

    @Override
    public byte[] encrypt(byte[] xBytes, byte[] yBytes) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance(lookupStrings[0]);
        // The signum of 1 reads the bytes as unsigned, so a leading byte with its high bit set
        // still gives a positive coordinate.
        ECPoint point = new ECPoint(new BigInteger(1, xBytes), new BigInteger(1, yBytes));
        // The peer key takes this side's curve parameters, so the peer's point must lie on the
        // curve chosen in setLevel.
        PublicKey peerKey = keyFactory.generatePublic(new ECPublicKeySpec(point, this.ownPublicKey.getParams()));
        // A true second argument marks this as the last phase, which two-party ECDH needs before
        // generateSecret.
        this.keyAgreement.doPhase(peerKey, true);
        return this.keyAgreement.generateSecret();
    }

    @Override
    public boolean verify(byte[] xBytes, byte[] yBytes) throws Exception {
        BigInteger x = new BigInteger(1, xBytes);
        BigInteger y = new BigInteger(1, yBytes);
        ECPoint point = new ECPoint(x, y);

        try {
            if(point.equals(ECPoint.POINT_INFINITY)) {
                return false;
            }
        } catch (Exception exceptionInstance) {
            throw unwrapException(exceptionInstance);
        }

        EllipticCurve curve = this.ownPublicKey.getParams().getCurve();
        BigInteger prime = ((ECFieldFp) curve.getField()).getP();
        // Coordinates are non-negative from the unsigned BigInteger reads, so the checks below
        // only need an upper bound of p - 1.
        BigInteger maxCoordinate = prime.subtract(BigInteger.ONE);

        try {
            if(x.compareTo(maxCoordinate) > 0) {
                return false;
            }

            if(y.compareTo(maxCoordinate) > 0) {
                return false;
            }
        } catch (Exception exceptionInstance) {
            throw unwrapException(exceptionInstance);
        }

        // The point must satisfy y^2 = x^3 + a*x + b (mod p)
        BigInteger rightSide = x.multiply(curve.getA()).add(curve.getB()).add(x.modPow(cubeExponent, prime)).mod(prime);
        // Worked example on y^2 = x^3 + 2x + 3 mod 97: the point (3, 6) gives 3*2 + 3 + 27 = 36 on
        // the right and 6^2 = 36 on the left, so it is accepted.
        BigInteger leftSide = y.modPow(squareExponent, prime);

        try {
            if(!leftSide.equals(rightSide)) {
                return false;
            }
            return true;
        } catch (Exception exceptionInstance) {
            throw unwrapException(exceptionInstance);
        }
    }

    /**
     * A leading 4 marks the uncompressed SEC 1 point form; with 32-byte coordinates the result has
     * 65 bytes.
     */
    private byte[] encodeUncompressedPoint(byte[] xBytes, byte[] yBytes) {
        byte[] encoded = new byte[1 + xBytes.length + yBytes.length];
        encoded[0] = 4;
        System.arraycopy(xBytes, 0, encoded, 1, xBytes.length);
        System.arraycopy(yBytes, 0, encoded, 1 + xBytes.length, yBytes.length);
        return encoded;
    }

    /**
     * When the top bit is set, a zero byte is prepended so that a two's-complement reading stays
     * positive, and the original array is passed to ByteArrayWiper.clear.
     */
    private byte[] padSignBit(byte[] bytes) {
        if((bytes[0] & 128) == 0) {
            return bytes;
        } else {
            byte[] padded = new byte[bytes.length + 1];
            System.arraycopy(bytes, 0, padded, 1, bytes.length);
            ByteArrayWiper.clear(bytes);

            return padded;
        }
    }

    /**
     * Only one leading zero byte is removed. An empty array throws ArrayIndexOutOfBoundsException
     * at bytes[0].
     */
    private byte[] stripSignByte(byte[] bytes) {
        if(bytes[0] != 0) {
            return bytes;
        } else {
            byte[] stripped = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, stripped, 0, stripped.length);
            ByteArrayWiper.clear(bytes);
            return stripped;
        }
    }

    static {
        String encoded = "";
        int encodedLength = encoded.length();
        char chunkLength = 2;
        int stringIndex = 0;
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int position = -1;
        // Each pass takes one chunk and XORs every char with 87 combined with a key that cycles
        // over seven values. The first chunk is 2 chars long, and each later chunk's length is
        // read from the char at the current position.
        while (true) {
            char[] chars = encoded.substring(++position, Math.min(position + chunkLength, encoded.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key = switch (i % 7) {
                    case 0 -> 95;
                    case 1 -> 114;
                    case 2 -> 111;
                    case 3 -> 4;
                    case 4 -> 72;
                    case 5 -> 40;
                    default -> 22;
                };
                chars[i] = (char) (chars[i] ^ (87 ^ key));
            }

            decoded[stringIndex++] = new String(chars).intern();
            if ((position += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(position);
            } else {
                break;
            }
        }
        lookupStrings = decoded;
        // These exponents, 2 and 3, are what verify uses to form y^2 and x^3.
        squareExponent = BigInteger.ONE.add(BigInteger.ONE);
        cubeExponent = squareExponent.add(BigInteger.ONE);
    }

    /**
     * The exception is returned unchanged, so verify rethrows exactly what it caught.
     */
    private static Exception unwrapException(Exception exception) {
        return exception;
    }
}
