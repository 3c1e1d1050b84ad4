package com;

import java.io.UncheckedIOException;
import java.util.function.Supplier;

public class DebugFlags implements com.jcraft.jsch.Compression
{

    /**
     * Decoder instance
     */
    private ZStreamChecked decoder;

    /**
     * Encoder instance
     */
    private DeflateStream encoder;

    /**
     * Extra room kept when the decode output buffer grows
     */
    private final int blockSize = 52;
    /**
     * Temporary buffer to process codec decoding / encoding operations
     */
    private byte[] buffer = new byte[4096];
    /**
     * Output buffer (only required for encoder)
     */
    private byte[] overflow;

    /**
     * Codec owner
     */
    private com.jcraft.jsch.Session context;

    /**
     * Application wide debug mode flag
     */
    private static boolean debug;

    /**
     * Logs through the owner's logger, or the application logger without owner
     *
     * @param level Log level
     * @param data  Log string
     */
    private void log(int level, Supplier<String> data)
    {
        com.jcraft.jsch.Logger logger = (context == null) ? AppContext.getLogger() : context.getLogger();
        if (!logger.isEnabled(level)) {
            return;
        }
        logger.log(level, data.get());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void end()
    {
        overflow = null;
        if (encoder != null) {
            encoder.endStream();
            encoder = null;
        }
        if (decoder != null) {
            decoder.endStream();
            decoder = null;
        }
        context = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(int mode, int flush, com.jcraft.jsch.Session owner)
    {
        context = owner;
        init(mode, flush);
    }

    @Override
    public void init(int mode, int wrap)
    {
        try {
            if (mode == 1) {
                decoder = new ZStreamChecked(wrap);
            } else if (mode == 0) {
                encoder = new DeflateStream();
                overflow = new byte[4096];
            }
            log(0, () -> messages[0] + this.getClass().getCanonicalName());
        } catch (GradientException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    @Override
    public byte[] compress(byte[] data, int offset, int[] length)
    {
        decoder.inBuffer = data;
        decoder.inOffset = offset;
        boolean release = isRelease(); // release mode
        decoder.inAvail = length[0] - offset;
        int outOffset = offset;
        byte[] decoded = data;
        boolean flush = false;
        int outLength = 0;
        while (true) {
            decoder.outBuffer = buffer;
            decoder.outOffset = 0;
            decoder.outAvail = 4096;

            int status = decoder.inflateBlock(1);
            if (status == ZStream.Z_OK) {
                outLength = 4096 - decoder.outAvail;
                flush = false;
            } else {
                flush = true;
            }

            while (true) {
                if (!flush) {
                    /* Grow output buffer if needed */
                    if (decoded.length < outOffset + outLength + blockSize) {
                        byte[] output = new byte[(outOffset + outLength + blockSize) * 2];
                        System.arraycopy(decoded, 0, output, 0, decoded.length);
                        decoded = output;
                    }
                    System.arraycopy(buffer, 0, decoded, outOffset, outLength);

                    outOffset += outLength;

                    if (!release) {
                        flush = true;
                        continue;
                    }
                } else {
                    log(2, () -> messages[1] + status);
                }
                // A full output buffer means more data may be pending
                if (decoder.outAvail == 0) {
                    break;
                }
                length[0] = outOffset;
                if (release) {
                    return decoded;
                }
                flush = false;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] uncompress(byte[] data, int offset, int[] length)
    {
        int outOffset = 0;
        boolean release = isRelease();
        encoder.inBuffer = data;
        encoder.inOffset = offset;
        encoder.inAvail = length[0];
        while (true) {
            encoder.outBuffer = buffer;
            encoder.outOffset = 0;
            encoder.outAvail = 4096;

            int status = encoder.inflate(1);
            switch (status) {
                case InflateState.Z_BUF_ERROR:
                    break;
                case ZStream.Z_OK:
                    if (overflow.length < outOffset + (4096 - encoder.outAvail)) {
                        // Grow output buffer if needed
                        int copySize = overflow.length * 2;
                        if (copySize < outOffset + (4096 - encoder.outAvail)) {
                            copySize = outOffset + (4096 - encoder.outAvail);
                        }
                        byte[] output = new byte[copySize];
                        System.arraycopy(overflow, 0, output, 0, outOffset);
                        overflow = output;
                    }
                    System.arraycopy(buffer, 0, overflow, outOffset,
                            4096 - encoder.outAvail);
                    outOffset += 4096 - encoder.outAvail;
                    length[0] = outOffset;
                    if (release) {
                        continue;
                    }
                    break;
                default:
                    log(2, () -> messages[2] + status);
                    return null;
            }
            if (outOffset > data.length - offset) { // copy buffer output to input data
                byte[] output = new byte[offset + outOffset];
                System.arraycopy(data, 0, output, 0, offset);
                System.arraycopy(overflow, 0, output, offset, outOffset);
                data = output;
            } else {
                System.arraycopy(overflow, 0, data, offset, outOffset);
            }
            break;
        }
        length[0] = outOffset;
        return data;
    }

    public static void setDebug(boolean debug)
    {
        DebugFlags.debug = debug;
    }

    public static boolean isDebug()
    {
        return DebugFlags.debug;
    }

    public static boolean isRelease()
    {
        return !DebugFlags.isDebug();
    }

    private static final String[] messages;

    static {
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        setDebug(false);
        char chunkLength = '\u000b';
        int position = -1;
        while (true) {
            position++;
            char[] chars = data.substring(position, Math.min(position + chunkLength, data.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 71;
                        break;
                    case 1:
                        key = 11;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 82;
                        break;
                    case 4:
                        key = 87;
                        break;
                    case 5:
                        key = 91;
                        break;
                    default:
                        key = 103;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (127 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) >= dataLength) {
                break;
            }
            chunkLength = data.charAt(position);
        }
        messages = decoded;
    }
}
