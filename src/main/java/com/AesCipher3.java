package com;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher3 implements BlockTransform
{
    private static final String[] STRINGS;

    private Cipher cipher;

    @Override
    public int getBlockSize()
    {
        return 16;
    }

    @Override
    public int getKeySize()
    {
        return 16;
    }

    @Override
    public void initialize(int encryptMode, byte[] key, byte[] iv)
            throws Exception
    {
        final String suffix = STRINGS[2];
        if (iv.length > 16) {
            final byte[] riv = new byte[16];
            System.arraycopy(iv, 0, riv, 0, riv.length);
            iv = riv;
        }
        if (key.length > 16) {
            final byte[] rkey = new byte[16];
            System.arraycopy(key, 0, rkey, 0, rkey.length);
            key = rkey;
        }

        try
        {
            final byte[] k1 = key;
            final SecretKeySpec keySpec = new SecretKeySpec(k1, STRINGS[0]);
            try {
                cipher = Cipher.getInstance(STRINGS[1] + suffix);
                cipher.init(encryptMode == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            }
            catch (final Exception ex) {
                throw unwrap(ex);
            }
        }
        catch (final Exception ex2) {
            cipher = null;
            throw ex2;
        }
    }

    @Override
    public void processBlock(final byte[] src, final int srcPos, final int srcLength, final byte[] dest, final int destPos)
            throws Exception
    {
        cipher.update(src, srcPos, srcLength, dest, destPos);
    }

    @Override
    public boolean isDecrypting()
    {
        return true;
    }

    static
    {
        // decodes the string table
        final String[] array = new String[3];
        java.util.Arrays.fill(array, "");
        int index = 0;
        final String s = "";
        final int length = s.length();
        char c = '\u0003';
        int n2 = -1;

        while (true) {
            n2++;
            final char[] charArray = s.substring(n2, Math.min(n2 + c, s.length())).toCharArray();
            for (int n = 0; n < charArray.length; n++) {
                final int key;
                switch (n % 7) {
                    case 0:
                        key = 109;
                        break;
                    case 1:
                        key = 114;
                        break;
                    case 2:
                        key = 28;
                        break;
                    case 3:
                        key = 63;
                        break;
                    case 4:
                        key = 25;
                        break;
                    case 5:
                        key = 66;
                        break;
                    default:
                        key = 37;
                        break;
                }
                charArray[n] ^= (char)('f' ^ key);
            }
            array[index++] = new String(charArray).intern();
            if ((n2 += c) >= length) {
                break;
            }
            c = s.charAt(n2);
        }

        STRINGS = array;
    }

    private static Exception unwrap(final Exception ex) {
        return ex;
    }
}
