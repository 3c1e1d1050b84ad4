/*
 * Converts between short and byte by keeping only the low eight bits; toShort reads the byte as
 * unsigned, so a byte of -1 becomes 255.
 */
package unnamed;

public class ByteConversions {
    public static void main(String[] args) {
      short max=8;

      toShort(toByte(max));

    }

    public static byte toByte(short data)
    { return (byte)((data>> 0)&0x000000FF);
    }

    public static short toShort(byte data)
    {
      return (short)(0|(((short)data&0xFF)<< 0));
    }
}
