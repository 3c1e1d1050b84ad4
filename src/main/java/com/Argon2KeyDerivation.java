/*
 * Wraps the Bouncy Castle Argon2 generator as a BlockProcessor. process checks the type and
 * version codes, builds Argon2Parameters from the salt, additional data, secret, iterations,
 * memory and parallelism, and stores a freshly initialized generator in a field. transform then
 * derives a key of the requested length from a password with that generator, so process must run
 * before transform or the field is still null. Error messages come from a static string table
 * filled when the class loads.
 */
package com;

import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;

public class Argon2KeyDerivation implements BlockProcessor {
   /**
    * Set only by process and replaced on every call, so each process call fixes the parameters
    * that all later transform calls use.
    */
   private Argon2BytesGenerator generator;

   @Override
   public void process(byte[] salt, int iterations, int type, byte[] additional, byte[] secret, int memoryKb, int parallelism, int version) throws Exception {
      int[] scratch = RipeMd160Hmac.getScratch();
      // 0 = Argon2d, 1 = Argon2i, 2 = Argon2id
      int argonType;
      // The caller's codes 0, 1 and 2 are passed unchanged as the Bouncy Castle Argon2 type; any
      // other code raises AppException.
      switch (type) {
         case 0:
            argonType = 0;
            if (scratch != null) {
               break;
            }
         case 1:
            argonType = 1;
            if (scratch != null) {
               break;
            }
         case 2:
            argonType = 2;
            if (scratch != null) {
               break;
            }
         default:
            throw new AppException(Argon2KeyDerivation.strings[1]);
      }

      // Argon2 version 0x10 or 0x13
      int argonVersion;
      // Any version code other than 16 or 19 (hex 0x10 and 0x13) raises AppException.
      switch (version) {
         case 16:
            argonVersion = 16;
            if (scratch != null) {
               break;
            }
         case 19:
            argonVersion = 19;
            if (scratch != null) {
               break;
            }
         default:
            throw new AppException(Argon2KeyDerivation.strings[0]);
      }

      // NoClassDefFoundError means the Argon2 classes cannot be loaded at runtime; it is rethrown
      // as AppException with the error kept as the cause.
      try {
         Argon2Parameters parameters = new Argon2Parameters.Builder(argonType).withSalt(salt).withAdditional(additional).withSecret(secret).withIterations(iterations).withMemoryAsKB(memoryKb).withParallelism(parallelism).withVersion(argonVersion).build();
         this.generator = new Argon2BytesGenerator();
         this.generator.init(parameters);
      } catch (NoClassDefFoundError e) {
         throw new AppException(Argon2KeyDerivation.strings[2], e);
      }
   }

   @Override
   public byte[] transform(byte[] password, int length) {
      // The caller picks the output size, and generateBytes fills the whole array, so a length of
      // 32 returns a 32-byte key.
      byte[] result = new byte[length];
      this.generator.generateBytes(password, result);
      return result;
   }

   /**
    * Messages indexed as used above: 0 for a bad version, 1 for a bad type, 2 for the missing
    * library.
    */
   private static final String[] strings;

   static {
      // Cuts the encoded text into chunks, each led by a length character, and XORs every char
      // with a mask that repeats every seven positions.
      String[] decoded = new String[3];
      java.util.Arrays.fill(decoded, "");
      int index = 0;
      String encrypted = "";
      int encLen = "".length();
      char len = '\u0017';
      int pos = -1;

      while (true) {
         ++pos;
         char[] chars = encrypted.substring(pos, Math.min(pos + len, encrypted.length())).toCharArray();

         for (int j = 0; j < chars.length; j++) {
            int mask;
            switch (j % 7) {
               case 0:
                  mask = 63;
                  break;
               case 1:
                  mask = 68;
                  break;
               case 2:
                  mask = 2;
                  break;
               case 3:
                  mask = 115;
                  break;
               case 4:
                  mask = 68;
                  break;
               case 5:
                  mask = 48;
                  break;
               default:
                  mask = 82;
            }

            chars[j] = (char) (chars[j] ^ (120 ^ mask));
         }

         decoded[index++] = new String(chars).intern();
         if ((pos += len) >= encLen) {
            break;
         }

         len = encrypted.charAt(pos);
      }

      strings = decoded;
   }
}
