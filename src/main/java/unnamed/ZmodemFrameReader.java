package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the next ZMODEM frame: a header (CrcFrame), a data subpacket (DataFrame, only after
 * ZFILE/ZDATA/ZSINIT/ZCOMMAND headers until ZCRCE/ZCRCW), five CANs (CancelFrame) or "OO" (EotFrame).
 */
public class ZmodemFrameReader {
    private static final int ZDLE = 0x18;
    private static final int ZPAD = '*';
    private static final int MAX_DATA = 16384;
    private final InputStream in;
    private boolean expectData;
    private ChecksumType dataCrc = ChecksumType.CRC16;

    public ZmodemFrameReader(InputStream in) {
        this.in = in;
    }

    public FrameBase load() throws IOException {
        if (expectData) {
            try {
                return readData();
            } catch (ProtocolException e) {
                expectData = false;
                throw e;
            }
        }
        int c = next();
        while (true) {
            if (c == ZPAD) {
                do {
                    c = next();
                } while (c == ZPAD);
                if (c != ZDLE) {
                    // not a header: look again from this character
                    continue;
                }
                byte f = (byte) next();
                ZmodemCode code = ZmodemCode.lookup(f, true);
                if (code.getFrameType() != RowType.HEADER) {
                    throw new ProtocolException("bad header format " + f);
                }
                Encoding enc = Encoding.fromByte(f);
                int n = code.getArgument();
                ByteBufferWrapper buf = ByteBufferWrapper.allocate(1 + n);
                buf.append(f);
                for (int i = 0; i < n; i++) {
                    buf.append(enc.isHex() ? (byte) next() : unescaped());
                }
                buf.flush();
                CrcFrame header = CrcFrame.read(buf);
                switch (header.getVersion()) {
                    case ZFILE:
                    case ZDATA:
                    case ZSINIT:
                    case ZCOMMAND:
                        expectData = true;
                        dataCrc = enc.getChecksumType();
                        break;
                    default:
                }
                return header;
            } else if (c == ZDLE) {
                int count = 1;
                while ((c = next()) == ZDLE) {
                    count++;
                }
                if (count >= 5) {
                    return new CancelFrame();
                }
            } else if (c == 'O') {
                if ((c = next()) == 'O') {
                    return new EotFrame();
                }
            } else {
                c = next();
            }
        }
    }

    private DataFrame readData() throws IOException {
        CrcCalculator calc = new CrcCalculator(dataCrc);
        ByteArrayOutputStream data = new ByteArrayOutputStream(1024);
        while (data.size() <= MAX_DATA) {
            int c = next();
            if (isFlowControl(c)) {
                continue;
            }
            if (c != ZDLE) {
                data.write(c);
                continue;
            }
            c = next();
            ZmodemCode code = ZmodemCode.lookup((byte) c, false);
            if (code.getFrameType() == RowType.DATA) {
                byte[] payload = data.toByteArray();
                calc.update(payload);
                calc.update((byte) c);
                calc.finalize();
                ByteBufferWrapper buf = ByteBufferWrapper.allocate(payload.length + 1 + calc.getLength());
                buf.write(payload);
                buf.append((byte) c);
                for (int i = 0; i < calc.getLength(); i++) {
                    buf.append(unescaped());
                }
                buf.flush();
                DataFrame frame = DataFrame.read(buf, calc);
                if (frame.getHeader() == FrameType.ZCRCE || frame.getHeader() == FrameType.ZCRCW) {
                    expectData = false;
                }
                return frame;
            }
            if (c == ZDLE) {
                throw new ProtocolException("cancelled in data");
            }
            data.write(ZmodemCode.toggleEscape((byte) c));
        }
        throw new ProtocolException("data subpacket too long");
    }

    /** One ZDLE-decoded byte, skipping XON/XOFF. */
    private byte unescaped() throws IOException {
        int c;
        do {
            c = next();
        } while (isFlowControl(c));
        if (c != ZDLE) {
            return (byte) c;
        }
        c = next();
        if (ZmodemCode.lookup((byte) c, false).getFrameType() != RowType.ESCAPE) {
            throw new ProtocolException("unexpected ZDLE " + c);
        }
        return ZmodemCode.toggleEscape((byte) c);
    }

    private int next() throws IOException {
        int c = in.read();
        if (c < 0) {
            throw new EOFException("zmodem stream ended");
        }
        return c;
    }

    /** XON or XOFF, with or without the high bit: the peer's flow control, not data. */
    private static boolean isFlowControl(int c) {
        return c == 0x11 || c == 0x13 || c == 0x91 || c == 0x93;
    }
}
