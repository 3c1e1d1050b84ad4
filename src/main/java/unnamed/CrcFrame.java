/*
 * Reads and writes a header frame that holds a frame type, a four-byte checksum field and an
 * Encoding. read takes an encoding byte, then a type byte and four data bytes, feeds the type and
 * data bytes to a CrcCalculator for that encoding's checksum type, and compares the trailing check
 * bytes with the calculated value. encode builds a frame the same way: raw type byte, escaped four
 * bytes, escaped check value.
 */
package unnamed;

import com.google.common.primitives.Longs;

import java.util.zip.CRC32;

import support.GuardException;

public class CrcFrame extends FrameBase
{

    public static CrcFrame read(ByteBuffer2 values)
    {
        String test = Encoding.getToken();
        Encoding fcsType = null;
        ByteBuffer2 buffer = values;
        while (true)
        {
            if (fcsType == null)
            {
                fcsType = Encoding.fromByte(values.readByte());
                if (test != null)
                    break;
                if (test == null)
                    continue;
                int counter = GuardException.getCounter();
                counter++;
                GuardException.setCounter(counter);
            }
            // For a hex encoding, the remaining fields are read through values.getInput() instead
            // of values.
            if (fcsType.isHex())
                buffer = values.getInput();
            break;
        }
        // The calculator's type comes from the encoding byte, which also sets how many check bytes
        // are read further down.
        CrcCalculator fcsAlgorithm = new CrcCalculator(fcsType.getChecksumType());
        FrameType frameType = null;
        CRC32 check = new CRC32();
        byte type = buffer.readByte();
        // The type byte is fed to the calculator before the four data bytes, the same order encode
        // uses when it builds the check value.
        fcsAlgorithm.update(type);
        check.update(type);
        frameType = FrameType.fromByte(type);
        byte data[] = new byte[4];
        for (int i = 0; i < data.length;)
        {
            byte b = buffer.readByte();
            try
            {
                fcsAlgorithm.update(b);
                check.update(b);
                data[i] = b;
            }
            catch (ProtocolException ex)
            {
                throw ex;
            }
            i++;
            if (test != null)
                break;
        }
        if (test == null)
            fcsAlgorithm.finalize();

        // The check field is getLength() bytes long. If it differs from the calculated value,
        // ProtocolException is thrown and no frame is built.
        byte crc[] = new byte[fcsAlgorithm.getLength()];
        buffer.read(crc);
        longToBytes(check.getValue());
        try
        {
            if (!ByteConverter.bytesEqual(crc, fcsAlgorithm.getValue()))
                throw new ProtocolException();
        }
        catch (ProtocolException ex)
        {
            throw ex;
        }
        Logger2.log(keys[1]);
        return new CrcFrame(fcsType, frameType, data);
    }

    /**
     * Guava's Longs.toByteArray returns eight bytes, most significant first. For example, 1L gives
     * seven zero bytes followed by 1.
     */
    public static byte[] longToBytes(long x)
    {
        return Longs.toByteArray(x);
    }

    /**
     * Starts every instance with four zero checksum bytes, so toString's fixed indexes 0 to 3 hold
     * for frames built without a checksum.
     */
    private CrcFrame(Encoding fcsType)
    {
        checksum = (new byte[]
                {
                    0, 0, 0, 0
                });
        type = fcsType;
    }

    public CrcFrame(Encoding fcsType, FrameType frameType)
    {
        this(fcsType);
        version = frameType;
    }

    public CrcFrame(Encoding fcsType, FrameType frameType, byte crc[])
    {
        this(fcsType, frameType);
        setChecksum(crc);
    }

    /**
     * Stores the int as four bytes in ByteOrder2.Little order. getChecksumValue reads them back in
     * the same order.
     */
    public CrcFrame(Encoding fcsType, FrameType frameType, int crc32)
    {
        this(fcsType, frameType);
        setChecksumValue(crc32);
    }

    public FrameType getVersion()
    {
        return version;
    }

    public Encoding getType()
    {
        return type;
    }

    public void setChecksum(byte crc[])
    {
        checksum = ByteConverter.resize(crc, crc.length);
    }

    public byte[] getChecksum()
    {
        return checksum;
    }

    public void setChecksumValue(int crc32)
    {
        checksum = ByteConverter.writeInt(crc32, ByteOrder2.Little);
    }

    public int getChecksumValue()
    {
        return ByteConverter.readInt(checksum, ByteOrder2.Little);
    }

    @Override
    public ByteBuffer2 encode()
    {
        String test = Encoding.getToken();
        ByteBuffer2 buffer;
        // Hex encodings write into a 16-byte HexBuffer on the heap, and other encodings into a
        // 32-byte ByteBufferWrapper.
        if (type.isHex())
        {
            buffer = HexBuffer.allocateHeap(16);
            if (test != null)
                buffer = ByteBufferWrapper.allocate(32);
        }
        else
        {
            buffer = ByteBufferWrapper.allocate(32);
        }
        CrcCalculator fcsAlgorithm = new CrcCalculator(type.getChecksumType());
        // The type byte is written raw. The four checksum bytes and the check value pass through
        // ZmodemEncoder with this frame's encoding, and only getEncodedLength() bytes of each
        // result are copied.
        fcsAlgorithm.update(version.getValue());
        buffer.append(version.getValue());
        fcsAlgorithm.update(checksum);
        ZmodemEncoder encoder = new ZmodemEncoder(checksum, type);
        buffer.write(encoder.getEncoded(), 0, encoder.getEncodedLength());
        // finalize runs after the type byte and all checksum bytes are fed in, and before getValue
        // is used for the trailing field.
        fcsAlgorithm.finalize();
        encoder = new ZmodemEncoder(fcsAlgorithm.getValue(), type);
        try
        {
            buffer.write(encoder.getEncoded(), 0, encoder.getEncodedLength());
            buffer.flush();
            // The caller gets the buffer's getOutput() view, not the buffer itself.
            ByteBufferWrapper output = buffer.getOutput();
            if (GuardException.readCounter() != 0)
            {
                Encoding.setToken("");
            }
            return output;
        }
        catch (ProtocolException ex)
        {
            throw ex;
        }
    }

    @Override
    public String toString()
    {
        // Each checksum byte is printed as a signed decimal number with no separator, so the bytes
        // 1, 20, 3, 4 print as 12034.
        return version + keys[2] + type + keys[0] + checksum[0] + "" + checksum[1] + "" + checksum[2] + "" + checksum[3] + "";
    }

    private FrameType version;
    private Encoding type;
    private byte checksum[];
    /**
     * Three strings built by the static initializer. keys[1] is logged after a successful read,
     * and keys[0] and keys[2] sit between the fields in toString.
     */
    private static final String keys[];

    static 
    {
        // decodes the obfuscated key table
        String X[] = new String[3];
        // Splits the encoded string into chunks. The first chunk's length is DELIM. Each later
        // length is the char found just after the previous chunk, and that char is skipped by the
        // OFFSET++ at the top of the loop. Each chunk is XORed with K ^ mask (seven masks, cycling
        // by index) and stored into X in order.
        java.util.Arrays.fill(X, "");
        int Y = 0;
        String ENCODED = "";
        int LEN = ENCODED.length();
        char DELIM = '\003';
        int OFFSET = -1;
    EncodedLoop:
        while (true)
        {
            OFFSET++;
            char[] chunkArray = ENCODED.substring(OFFSET, Math.min(OFFSET + DELIM, ENCODED.length())).toCharArray();
            int K = 78;
            for (int I = 0; chunkArray.length > I; I++)
            {
                int mask;
                switch (I % 7)
                {
                case 0:
                    mask = 65;
                    break;
                case 1:
                    mask = 125;
                    break;
                case 2:
                    mask = 94;
                    break;
                case 3:
                    mask = 11;
                    break;
                case 4:
                    mask = 47;
                    break;
                case 5:
                    mask = 106;
                    break;
                default:
                    mask = 23;
                    break;
                }
                chunkArray[I] = (char) (chunkArray[I] ^ (K ^ mask));
            }

            String chunk = new String(chunkArray).intern();
            X[Y++] = chunk;
            if ((OFFSET += DELIM) < LEN)
            {
                DELIM = ENCODED.charAt(OFFSET);
                continue EncodedLoop;
            }

            keys = X;
            break;
        }
    }
}
