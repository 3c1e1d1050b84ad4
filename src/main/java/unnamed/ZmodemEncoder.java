package unnamed;

import java.io.ByteArrayOutputStream;

/** Escapes a binary frame's bytes with ZDLE; a hex frame's bytes stay as they are ({@link HexBuffer} writes them). */
public class ZmodemEncoder {
    private final byte[] encoded;

    public ZmodemEncoder(byte[] data) {
        this(data, Encoding.BIN);
    }

    public ZmodemEncoder(byte[] data, Encoding encoding) {
        if (encoding.isHex()) {
            encoded = data.clone();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte previous = 0;
        for (byte b : data) {
            if (ZmodemCode.needsEscape(b, previous, true)) {
                out.write(FrameType.ZDLE.getValue());
                out.write(ZmodemCode.toggleEscape(b));
            } else {
                out.write(b);
            }
            previous = b;
        }
        encoded = out.toByteArray();
    }

    public byte[] getEncoded() {
        return encoded;
    }

    public int getEncodedLength() {
        return encoded.length;
    }
}
