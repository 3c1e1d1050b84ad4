/*
 * Generates or loads EdDSA key pairs through Bouncy Castle and keeps the encoded private and
 * public keys in fields that getData and getBytes return. open makes a fresh pair from a
 * SecureRandom, while store derives the public key from supplied private key bytes. Both methods
 * pick the Ed25519 or Ed448 parameter class by comparing the algorithm with entries of
 * algorithmNames, which the static initializer fills.
 */
package com;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed448PrivateKeyParameters;

public class EdDsaKeyPair implements ByteStorage {
  byte[] privateKey;
  byte[] publicKey;
  int keyLength;
  String algorithm;
  /**
   * Six entries built in the static block: open accepts indexes 0 and 3, store accepts 2 and 4,
   * and indexes 1 and 5 prefix the error messages.
   */
  private static final String[] algorithmNames;

  @Override
  public void open(String algorithm, int keyLength) throws Exception {
    int[] debug = Diagnostics.isDebug();
    if (algorithm.equals(algorithmNames[3])
    || algorithm.equals(algorithmNames[0])) {
        this.keyLength = keyLength;
        this.algorithm = algorithm;

        // Ed25519 keys are kept only when Diagnostics.isDebug returns non-null; otherwise control
        // continues into the Ed448 generation below, which overwrites both key fields.
        if (algorithm.equals(algorithmNames[3])) {
          Ed25519PrivateKeyParameters g = new Ed25519PrivateKeyParameters(new SecureRandom());
          publicKey = g.generatePublicKey().getEncoded();
          privateKey = g.getEncoded();
          if (debug != null) return;
        }
        Ed448PrivateKeyParameters g = new Ed448PrivateKeyParameters(new SecureRandom());
        publicKey = g.generatePublicKey().getEncoded();
        privateKey = g.getEncoded();
      return;
    }
    throw new NoSuchAlgorithmException(algorithmNames[5] + algorithm);
  }

  @Override
  public byte[] getData() {
    return privateKey;
  }

  @Override
  public byte[] getBytes() {
    return publicKey;
  }

  @Override
  public void store(String algorithm, byte[] privateKey) throws Exception {
    int[] debug = Diagnostics.isDebug();
    if (algorithm.equals(algorithmNames[4])
    || algorithm.equals(algorithmNames[2])) {
        this.algorithm = algorithm;

        // Ed25519 decoding is chosen by comparing with algorithmNames[3]; any other accepted name
        // goes straight to Ed448.
        if (algorithm.equals(algorithmNames[3])) {
          Ed25519PrivateKeyParameters g = new Ed25519PrivateKeyParameters(privateKey);
          publicKey = g.generatePublicKey().getEncoded();
          this.privateKey =  g.getEncoded();
          if (debug != null) {
            keyLength = this.privateKey.length;
            return;
          }
        }

        Ed448PrivateKeyParameters g = new Ed448PrivateKeyParameters(privateKey);
        publicKey = g.generatePublicKey().getEncoded();
        this.privateKey =  g.getEncoded();
        keyLength = this.privateKey.length;
      return;
    }
    throw new NoSuchAlgorithmException(algorithmNames[1] + algorithm);
  }

  static {
    // Decode the length-prefixed segments of two encoded tables
    int EdDsaKeyPairMask = 0x8;
    int EdDsaKeyPairCurrentRun = -1;
    String algorithmNamesString = "";
    int algorithmNamesLength = algorithmNamesString.length();
    int algorithmNamesCurrentRun = 5;
    String[] algo = new String[6];
    java.util.Arrays.fill(algo, "");
    int algoCount = 0;
    int state = -1;
    // Each pass reads segments whose length is the character that follows the previous segment,
    // unmasks them and appends them to algo; algoCount is not reset, so the second pass fills the
    // slots after the first.
    while (true) {
      String segment = algorithmNamesString
                                      .substring(++EdDsaKeyPairCurrentRun,
                                                 Math.min(EdDsaKeyPairCurrentRun + algorithmNamesCurrentRun, algorithmNamesString.length()));
      char[] algorithmNamesStringChar = segment.toCharArray();
      int i = 0;
      for(int algorithmNamesStringCharLength = algorithmNamesStringChar.length;
          i < algorithmNamesStringCharLength; i++) {
        // Each char is XORed with the mask combined with one of seven constants chosen by i % 7,
        // so the key repeats every seven positions.
        algorithmNamesStringChar[i] ^= ( ( (EdDsaKeyPairMask ^
                      (i % 7 == 0 ? 0x54 : (i % 7 == 1? 0x58 : (i % 7 == 2? 0x31 : (i % 7 == 3? 0x24 : (i % 7 == 4? 0xa : (i % 7 == 5? 0x47 : 0x3d))))))) ));
      }
      algo[algoCount++] = new String(algorithmNamesStringChar).intern();
      EdDsaKeyPairCurrentRun += algorithmNamesCurrentRun;
      if (EdDsaKeyPairCurrentRun < algorithmNamesLength) {
        algorithmNamesCurrentRun = algorithmNamesString.charAt(EdDsaKeyPairCurrentRun);
        continue;
      }
      if (state == 0) {
        algorithmNames = algo;
        break;
      }
      // The second table uses a new mask and a first segment length of 7, and state 0 makes its
      // exhaustion assign algo and stop.
      algorithmNamesString = "";
      algorithmNamesLength = algorithmNamesString.length();
      algorithmNamesCurrentRun = 7;
      EdDsaKeyPairCurrentRun = -1;
      EdDsaKeyPairMask = 29;
      state = 0;
    }
  }
}
