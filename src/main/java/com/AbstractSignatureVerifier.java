package com;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

abstract class AbstractSignatureVerifier implements BlockCipher2 {

	Signature signature;
	KeyFactory keyFactory;

	abstract String getAlgorithm();
	
	@Override
	public void init() throws Exception {
		String algorithm = getAlgorithm();
		String signatureInstance = strings[1];
		if (algorithm.equals(strings[13]) || algorithm.equals(strings[16])) {
			signatureInstance = strings[15];
		} else if (algorithm.equals(strings[3]) || algorithm.equals(strings[2])) {
			signatureInstance = strings[11];
		} else if (algorithm.equals(strings[9])) {
			signatureInstance = strings[4];
		} else if (algorithm.equals(strings[8])) {
			signatureInstance = strings[12];
		}
		signature = Signature.getInstance(signatureInstance);
		keyFactory = KeyFactory.getInstance(strings[17]);
	}

	@Override
	public void encryptBlock(byte[] data, byte[] key) throws Exception {
		RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(new BigInteger(key), new BigInteger(data));
		PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
		signature.initVerify(publicKey);
	}
	
	@Override
	public void decryptBlock(byte[] data, byte[] key) throws Exception {
		RSAPrivateKeySpec privateKeySpec = new RSAPrivateKeySpec(new BigInteger(key), new BigInteger(data));
		PrivateKey privateKey = keyFactory.generatePrivate(privateKeySpec);
		signature.initSign(privateKey);
	}

	@Override
	public byte[] sign() throws Exception {
		return signature.sign();
	}

	@Override
	public void update(byte[] data) throws Exception {
		signature.update(data);
	}

	@Override
	public boolean verify(byte[] data) throws Exception {
		byte[] sig;
		PacketBuffer buffer = new PacketBuffer(data);
		String signatureType = new String(buffer.readLargeBytes(), StandardCharsets.UTF_8);
		if (signatureType.equals(strings[5]) ||
				signatureType.equals(strings[6]) ||
				signatureType.equals(strings[14]) ||
				signatureType.equals(strings[0]) ||
				signatureType.equals(strings[10]) ||
				signatureType.equals(strings[7]) ||
				signatureType.equals(strings[18])) {
			if (!signatureType.equals(getAlgorithm()))
				return false;
			int sigLen = buffer.readInt();
			int sigOffset = buffer.getReadPos();
			sig = new byte[sigLen];
			System.arraycopy(data, sigOffset, sig, 0, sigLen);
		} else
			sig = data;
		return signature.verify(sig);
	}
	
	private static final String[] strings;

	static {
		String[] b = new String[19];
		java.util.Arrays.fill(b, "");
		int off = 0;
		String s = "";
		int length = s.length();
		// The encoded text comes in two blocks of parts, each part preceded by its length.
		char partLength = '\u0016';
		int pos = -1;
		boolean secondBlock = false;
		while (true) {
			char[] x = s.substring(++pos, Math.min(pos + partLength, s.length())).toCharArray();
			int n = x.length;
			char c, key2 = 66;
			for (int i = 0; n > i; i++) {
				c = x[i];
				switch(i % 7) {
					case 0:
						c ^= ((key2 ^ 118));
						break;
					case 1:
						c ^= ((key2 ^ 91));
						break;
					case 2:
						c ^= ((key2 ^ 81));
						break;
					case 3:
						c ^= ((key2 ^ 46));
						break;
					case 4:
						c ^= ((key2 ^ 45));
						break;
					case 5:
						c ^= ((key2 ^ 90));
						break;
					default:
						c ^= ((key2 ^ 36));
						break;
				}
				x[i] = c;
			}
			b[off++] = new String(x).intern();
			if ((pos += partLength) < length) {
				partLength = s.charAt(pos);
			} else if (!secondBlock) {
				secondBlock = true;
				s = "";
				length = s.length();
				partLength = '\u0003';
				pos = -1;
			} else {
				break;
			}
		}
		strings = b;
	}
	
}
