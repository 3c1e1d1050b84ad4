package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes ZMODEM bytes and frames to the peer, from several threads. A header gets the framing
 * that {@link CrcFrame#encode} leaves out: ZPAD (twice for hex), ZDLE and its format byte before
 * it and, for hex, CR, LF with its high bit and XON (not after ZACK or ZFIN) after it.
 */
public class PacketWriter {
    private final OutputStream out;

    public PacketWriter(OutputStream out) {
        this.out = out;
    }

    public synchronized void write(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    public synchronized void write(FrameBase frame) throws IOException {
        if (frame instanceof CrcFrame) {
            CrcFrame header = (CrcFrame) frame;
            if (header.getType().isHex()) {
                out.write(FrameType.ZPAD.getValue());
            }
            out.write(FrameType.ZPAD.getValue());
            out.write(FrameType.ZDLE.getValue());
            out.write(header.getType().getValue());
            out.write(header.encode().getOutput().toArray());
            if (header.getType().isHex()) {
                out.write('\r');
                out.write(0x8a);
                if (header.getVersion() != FrameType.ZACK && header.getVersion() != FrameType.ZFIN) {
                    out.write(0x11);
                }
            }
        } else {
            out.write(frame.encode().getOutput().toArray());
        }
        out.flush();
    }
}
