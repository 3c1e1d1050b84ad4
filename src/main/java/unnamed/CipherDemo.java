/*
 * Runs a password-based encryption round trip. It derives a key from a password and a salt in the
 * strings table, encrypts three short messages with one cipher, decrypts them with a second cipher
 * using the captured IV, and prints each result. runDemo and deriveKey also read and update shared
 * PacketFlag and GuardException state.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import support.GuardException;

public class CipherDemo {
    public static void main(String[] args) throws Exception {
        new CipherDemo().runDemo();
    }

    CipherDemo() {

    }

    /**
     * Both keys are derived before the GuardException count is raised, so each deriveKey call sees
     * the count as it stood on entry.
     */
    void runDemo() throws Exception {
        System.out.println(strings[5]);
        byte[] salt = strings[0].getBytes();
        SecretKey secret = deriveKey(strings[4].toCharArray(), salt);
        boolean blocked = PacketFlag.isBlocked();
        Cipher cipher = Cipher.getInstance(strings[2]);
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        boolean miss = blocked;
        // This needs a transformation that creates an IV on init; the one IV read here is reused
        // for every decryption.
        byte[] iv = cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();
        SecretKey decryptKey = deriveKey(strings[4].toCharArray(), salt);
        if (!miss) {
            int count = GuardException.getCount();
            count += 1;
            GuardException.setCount(count);
        }
        // doFinal returns the cipher to its initialised state, so every pass encrypts with the
        // same key and IV; pass i encrypts the number i followed by strings[7].
        for (int i = 0; i < 3; i++) {
            BufferOwner encrypted = encrypt(cipher, secret, (i + strings[7]).getBytes(), salt);
            byte[] decrypted = decrypt(encrypted.data, decryptKey, salt, iv);
            System.out.println(strings[3] + new String(decrypted) + " " + iv.length);
        }

    }

    BufferOwner encrypt(Cipher cipher, SecretKey secret, byte[] data, byte[] salt) throws Exception {
        byte[] buff = cipher.doFinal(data);
        BufferOwner holder = new BufferOwner(this);
        holder.data = buff;
        return holder;
    }

    byte[] getIv(SecretKey secret) throws Exception {
        Cipher cipher = Cipher.getInstance(strings[2]);
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        return cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();
    }

    /**
     * A new cipher per call, initialised with the given key and IV, keeps decryption apart from
     * the encrypting cipher's state.
     */
    byte[] decrypt(byte[] data, SecretKey key, byte[] salt, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance(strings[8]);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /**
     * Derives a 16-byte key over 65536 iterations and rewraps its bytes under the strings[6]
     * algorithm name so a Cipher of that algorithm accepts it. Only when the GuardException count
     * is zero does it set PacketFlag enabled to the inverse of the blocked state read earlier.
     */
    SecretKey deriveKey(char[] pass, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance(strings[1]);
        SecretKey derived = factory.generateSecret(new PBEKeySpec(pass, salt, 65536, 128));
        boolean blocked = PacketFlag.isBlocked();
        SecretKey keySpec = new SecretKeySpec(derived.getEncoded(), strings[6]);
        if (GuardException.getCount() != 0) {
            return keySpec;
        }
        PacketFlag.setEnabled(!blocked);
        return keySpec;
    }

    private static final String[] strings;

    private static NoSuchAlgorithmException passThrough(NoSuchAlgorithmException ex) {
        return ex;
    }

    // decodes the obfuscated string table, stored in two parts with different keys
    static {
        String[] decoded = new String[9];
        java.util.Arrays.fill(decoded, "");
        int count = decode("", 8, 122, decoded, 0);
        // The second part starts at the index the first call returned, so the two parts fill
        // consecutive slots.
        decode("", 66, 121, decoded, count);
        strings = decoded;
    }

    /**
     * The first chunk has firstLength chars, and each later length is the char right after the
     * previous chunk. With firstLength 8, chars 0 to 7 form one entry, char 8 holds a length n,
     * and chars 9 to 8+n form the next. Each char is XORed with key ^ mask(j), where j is its
     * place in the chunk, and the next free index is returned.
     */
    private static int decode(String source, int firstLength, int key, String[] target, int start) {
        int count = start;
        int chunkLength = firstLength;
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = source.substring(offset, Math.min(offset + chunkLength, source.length())).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                chars[j] = (char) (chars[j] ^ (key ^ mask(j)));
            }
            target[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset >= source.length()) {
                return count;
            }
            chunkLength = source.charAt(offset);
        }
    }

    private static int mask(int index) {
        switch (index % 7) {
            case 0:
                return 77;
            case 1:
                return 100;
            case 2:
                return 30;
            case 3:
                return 112;
            case 4:
                return 90;
            case 5:
                return 40;
            default:
                return 6;
        }
    }
}
