/*
 * Builds a cancel frame. When Encoding.getToken() is null, encode writes eight CAN control codes
 * and then eight BS control codes into a 16-byte direct buffer, flushes it and returns it.
 * toString returns a label that the static initializer computes once.
 */
package unnamed;

public class CancelFrame extends FrameBase
{

    public CancelFrame()
    {
    }

    @Override
    public ByteBuffer2 encode()
    {
        ByteBufferWrapper values = ByteBufferWrapper.allocateDirect(16);
        String test = Encoding.getToken();
        // The counter is shared by both loops. When the token is null, it is set back to 0 at the
        // reset below, so the BS loop gets its own eight passes after the eight CAN bytes.
        int i = 0;
        while (8 > i)
        {
            values.append(ControlCode.CAN.getValue());
            i++;
            if (test != null)
                break;
        }
        if (test == null)
            i = 0;
        while (8 > i)
        {
            values.append(ControlCode.BS.getValue());
            i++;
            // A non-null token ends this loop after one BS byte and returns before the flush.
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
        // Each char is XORed with K ^ mask, where the mask cycles through seven values by index
        // modulo 7. The result is interned and kept as the label.
        int K = 4;
        for (int I = 0; L.length > I; I++)
        {
            int mask;
            switch (I % 7)
            {
            case 0:
                mask = 109;
                break;
            case 1:
                mask = 48;
                break;
            case 2:
                mask = 114;
                break;
            case 3:
                mask = 113;
                break;
            case 4:
                mask = 31;
                break;
            case 5:
                mask = 40;
                break;
            default:
                mask = 113;
                break;
            }
            L[I] = (char) (L[I] ^ (K ^ mask));
        }

        label = (new String(L)).intern();
    }
}
