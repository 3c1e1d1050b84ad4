/*
 * Performs X25519 or X448 key agreement through Bouncy Castle's low-level parameter classes.
 * writeEntry must run first: it checks the algorithm name against the string table, records it
 * with the wanted secret length, and creates a fresh private key whose encoded public half
 * readBytes hands to the peer. transform then takes the peer's encoded public key and writes the
 * shared secret into an array of the recorded length, while verify only compares a secret's length
 * with that value.
 */
package com;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.crypto.params.X448PrivateKeyParameters;
import org.bouncycastle.crypto.params.X448PublicKeyParameters;

public class KeyAgreement2 implements BinaryStore
   {

   /**
    * Encoded public key from the last writeEntry call; null before any call.
    */
   byte[] publicKey;

   /**
    * Holds the X25519 or X448 private key parameters, which transform casts back according to
    * algorithm.
    */
   Object keyPair;

   /**
    * Length of the array transform returns and the only thing verify checks.
    */
   int secretLength;

   String algorithm;

   private static final String[] stringTable;
   static {
       // Holds exactly four entries and count rises by one per chunk, so more than four chunks in
       // all would overflow the array.
       String[] table = new String[4];
       java.util.Arrays.fill(table, "");
       int count = 0;
       String packed = "";
       int packedLength = packed.length();
       char chunkLength = 6;
       int pos = -1;
       int key = 94;
       boolean secondPart = false;
       // Each chunk is prefixed by its length; the data is stored in two parts with different keys.
       while (true) {
           pos++;
           char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
           for (int i = 0; i < chars.length; i++) {
               int mask;
               switch (i % 7) {
                   case 0:
                       mask = 80;
                       break;
                   case 1:
                       mask = 66;
                       break;
                   case 2:
                       mask = 88;
                       break;
                   case 3:
                       mask = 22;
                       break;
                   case 4:
                       mask = 68;
                       break;
                   case 5:
                       mask = 92;
                       break;
                   default:
                       mask = 47;
                       break;
               }
               // Each char is XORed with key ^ mask, the mask chosen by the char's position modulo
               // 7, so the same position in every chunk uses the same mask.
               chars[i] = (char) (chars[i] ^ (key ^ mask));
           }
           table[count++] = new String(chars).intern();
           // pos now points at the next chunk's length char; once past the end, the first pass
           // switches to the second part and the second pass stops.
           if ((pos += chunkLength) < packedLength) {
               chunkLength = packed.charAt(pos);
               continue;
           }
           if (secondPart) {
               break;
           }
           secondPart = true;
           packed = "";
           packedLength = packed.length();
           chunkLength = 14;
           pos = -1;
           key = 20;
       }
       stringTable = table;
   }

   @Override
   public void writeEntry(final String algo, final int secretLength) throws Exception
      {
      int[] flags = RipeMd160Hmac.getScratch();
      try
         {
         // Only stringTable[0] and stringTable[1] are accepted; any other name raises
         // NoSuchAlgorithmException with stringTable[2] prefixed, and rethrow passes it on
         // unchanged.
         if (!(algo.equals(stringTable[0])))
            if (!(algo.equals(stringTable[1])))
                throw new NoSuchAlgorithmException(stringTable[2] + algo);
          }
      catch (Exception e)
         {
         throw(rethrow(e));
         }
         
      this.secretLength = secretLength;
      algorithm = algo;
      // stringTable[0] selects X25519; a new SecureRandom seeds each private key, so every call
      // replaces the previous key pair.
      if (algo.equals(stringTable[0]))
         {
         X25519PrivateKeyParameters privateKey = new X25519PrivateKeyParameters(new SecureRandom());
         publicKey = privateKey.generatePublicKey().getEncoded();
         keyPair = privateKey;
         // Returns here when getScratch() yields an array; otherwise control reaches the X448 key
         // generation below.
         if (flags != null)
            return;
         }
      X448PrivateKeyParameters privateKey = new X448PrivateKeyParameters(new SecureRandom());
      publicKey = privateKey.generatePublicKey().getEncoded();
      keyPair = privateKey;
      }

   @Override
   public byte[] readBytes()
   throws Exception
      {
      // Returns the stored array itself, so a caller changing it changes the key held here.
      return publicKey;
      }

   @Override
   public byte[] transform(final byte[] otherPublicKey) throws Exception
      {
      int[] flags = RipeMd160Hmac.getScratch();
      // Bouncy Castle writes the full output, 32 bytes for X25519 or 56 for X448, at offset 0:
      // secretLength 32 with X25519 fills the array exactly, a longer array keeps zero bytes at
      // its end, and a shorter one makes generateSecret fail, surfacing as IllegalStateException.
      byte[] secret = new byte[secretLength];

      if (algorithm.equals(stringTable[3]))
         {
         X25519PublicKeyParameters otherKey = null;
         // A peer key the parameter constructor rejects, for example one shorter than the key
         // size, is reported as InvalidKeyException.
         try
            {
            otherKey = new X25519PublicKeyParameters(otherPublicKey, 0);
            }
         catch (Exception e)
            {
            throw new InvalidKeyException(e);
            }
         // The cast relies on writeEntry having stored a key of the matching type; otherwise it
         // throws ClassCastException.
         X25519PrivateKeyParameters privateKey = (X25519PrivateKeyParameters) keyPair;
         try
            {
            privateKey.generateSecret(otherKey, secret, 0);
            }
         catch (Exception ex)
            {
            throw new IllegalStateException(ex);
            }
         if (flags != null)
            return secret;
         }
      X448PublicKeyParameters otherKey = null;
      try
         {
         otherKey = new X448PublicKeyParameters(otherPublicKey, 0);
         }
      catch (Exception e)
         {
         throw new InvalidKeyException(e);
         }
      X448PrivateKeyParameters privateKey = (X448PrivateKeyParameters) keyPair;
      try
         {
         privateKey.generateSecret(otherKey, secret, 0);
         }
      catch (Exception ex)
         {
         throw new IllegalStateException(ex);
         }

      return secret;
      }

   @Override
   public boolean verify(final byte[] sharedSecret)
   throws Exception
      {
      // Compares only the length with secretLength, never the bytes.
      return sharedSecret.length == secretLength;
      }

   /**
    * Returns its argument so callers can write throw rethrow(e) and keep the original exception.
    */
   private static java.lang.Exception rethrow(java.lang.Exception e){return e;}

   }
