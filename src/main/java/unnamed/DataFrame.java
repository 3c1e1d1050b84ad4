/*
 * Carries a frame type and a payload. read treats everything before the last 1 + check-length
 * bytes as payload, then takes a type byte and compares the trailing check bytes with the
 * calculator it was handed. encode writes the escaped payload, a ZDLE byte, the raw type byte and
 * an escaped CRC16 computed over the payload and the type.
 */
package unnamed;

public class DataFrame extends FrameBase
{

    public static DataFrame read(ByteBuffer2 buffer, CrcCalculator calc)
    {
        // The payload size is size() minus the check length minus one type byte. For example, size
        // 10 with a 2-byte check gives 7 payload bytes, then the type byte, then 2 check bytes.
        byte data[] = new byte[(buffer.size() - calc.getLength()) - 1];
        buffer.read(data);
        FrameType type = FrameType.fromByte(buffer.readByte());
        byte input[] = new byte[calc.getLength()];
        try
        {
            buffer.read(input);
            // read never updates calc, so the comparison uses whatever value calc already holds
            // when read is called.
            if (!ByteConverter.bytesEqual(input, calc.getValue()))
                throw new ProtocolException();
        }
        catch (ProtocolException e)
        {
            throw e;
        }
        Logger2.log(DataFrame.keys[1]);
        return new DataFrame(type, data);
    }

    public DataFrame(FrameType frameType)
    {
        // Starts with an empty payload, so encode and toString work on a frame built with just a
        // type.
        payload = new byte[0];
        header = frameType;
    }

    public DataFrame(FrameType frameType, byte data[])
    {
        this(frameType);
        payload = data;
    }

    public FrameType getHeader()
    {
        return header;
    }

    public byte[] getPayload()
    {
        return payload;
    }

    public void setPayload(byte data[])
    {
        // Keeps the caller's array itself, so later changes to it show up in this frame.
        // setEncodedPayload instead stores the result of ByteConverter.resize.
        payload = data;
    }

    public void setEncodedPayload(byte data[])
    {
        payload = ByteConverter.resize(data, data.length);
    }

    @Override
    public ByteBuffer2 encode()
    {
        // The capacity grows with the payload. For example, a 10-byte payload gives 64 + 20 = 84.
        ByteBufferWrapper buffer = ByteBufferWrapper.allocateDirect(64 + 2 * payload.length);
        CrcCalculator fcsAlgorithm = new CrcCalculator(ChecksumType.CRC16);
        ZmodemEncoder encoder = new ZmodemEncoder(payload);
        fcsAlgorithm.update(payload);
        buffer.write(encoder.getEncoded(), 0, encoder.getEncodedLength());
        // ZDLE separates the escaped payload from the type byte. It is not fed to the CRC, which
        // covers the payload and then the type.
        buffer.append(FrameType.ZDLE.getValue());
        fcsAlgorithm.update(header.getValue());
        buffer.append(header.getValue());
        fcsAlgorithm.finalize();
        encoder = new ZmodemEncoder(fcsAlgorithm.getValue());
        buffer.write(encoder.getEncoded(), 0, encoder.getEncodedLength());
        buffer.flush();

        return buffer;
    }

    @Override
    public String toString()
    {
        // Prints the type and the payload length with no separator, followed by keys[0].
        return header + "" + payload.length + DataFrame.keys[0];
    }

    private FrameType header;
    private byte payload[];
    private static final String keys[];

    static 
    {
        // decodes the obfuscated key table
        String X[] = new String[2];
        java.util.Arrays.fill(X, "");
        int Y = 0;
        String ENCODED = "";
        int LEN = ENCODED.length();
        char DELIM = '\006';
        int OFFSET = -1;
    EncodedLoop:
        while (true)
        {
            OFFSET++;
            char[] chunkArray = ENCODED.substring(OFFSET, Math.min(OFFSET + DELIM, ENCODED.length())).toCharArray();
            int K = 89;
            for (int I = 0; chunkArray.length > I; I++)
            {
                int mask;
                switch (I % 7)
                {
                case 0:
                    mask = 40;
                    break;
                case 1:
                    mask = 54;
                    break;
                case 2:
                    mask = 87;
                    break;
                case 3:
                    mask = 54;
                    break;
                case 4:
                    mask = 22;
                    break;
                case 5:
                    mask = 97;
                    break;
                default:
                    mask = 28;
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
