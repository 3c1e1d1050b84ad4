package com;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

/** Makes a key pair on the NIST curve of the given size (256, 384 or 521 bits) for an ECDH key exchange. */
public class EcKeyPairGenerator {

	private ECPublicKey publicKey;
	private ECPrivateKey privateKey;
	private int size;

	public void generate(int bits) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(new ECGenParameterSpec(bits == 256 ? "secp256r1" : bits == 384 ? "secp384r1" : "secp521r1"),
				new SecureRandom());
		KeyPair pair = generator.generateKeyPair();
		publicKey = (ECPublicKey) pair.getPublic();
		privateKey = (ECPrivateKey) pair.getPrivate();
		size = (publicKey.getParams().getCurve().getField().getFieldSize() + 7) / 8;
	}

	public ECPublicKey getPublicKey() {
		return publicKey;
	}

	public ECPrivateKey getPrivateKey() {
		return privateKey;
	}

	/** The public point's x, as many bytes as the curve's field takes. */
	public byte[] getXBytes() {
		return unsigned(publicKey.getW().getAffineX());
	}

	public byte[] getYBytes() {
		return unsigned(publicKey.getW().getAffineY());
	}

	private byte[] unsigned(BigInteger value) {
		byte[] bytes = value.toByteArray();
		if (bytes.length > size) {
			return Arrays.copyOfRange(bytes, bytes.length - size, bytes.length);
		}
		byte[] padded = new byte[size];
		System.arraycopy(bytes, 0, padded, size - bytes.length, bytes.length);
		return padded;
	}
}
