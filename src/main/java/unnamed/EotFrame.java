/*
 * Encodes the end frame as two bytes of value 79 in a 16-byte direct buffer, which is flushed
 * before it is returned. toString returns a label computed once by the static initializer.
 */
package unnamed;

public class EotFrame extends FrameBase
{

    public EotFrame()
    {
    }

    @Override
    public ByteBuffer2 encode()
    {
        String test = Encoding.getToken();
        ByteBufferWrapper values = ByteBufferWrapper.allocateDirect(16);
        // writes the byte 'O' twice
        for (int i = 0; 2 > i;)
        {
            values.append((byte) 79);
            i++;
            // A non-null Encoding token returns after the first byte, without the flush.
            if (test != null)
                return values;
        }

        values.flush();
        return values;
    }

    @Override
    public String toString()
    {
        return label;
    }

    private static final String label;

    static 
    {
        // decodes the obfuscated label
        char[] L = "".toCharArray();
        // Each char is XORed with K ^ mask, with the mask chosen by index modulo 7. The result is
        // interned as the label.
        int K = 38;
        int I = 0;
        while (L.length > I) 
        {
            int mask;
            switch (I % 7)
            {
            case 0:
                mask = 79;
                break;
            case 1:
                mask = 51;
                break;
            case 2:
                mask = 102;
                break;
            case 3:
                mask = 92;
                break;
            case 4:
                mask = 42;
                break;
            case 5:
                mask = 117;
                break;
            default:
                mask = 27;
                break;
            }
            L[I] = (char) (L[I] ^ (K ^ mask));

            I++;
        }

        label = (new String(L)).intern();
    }
}
