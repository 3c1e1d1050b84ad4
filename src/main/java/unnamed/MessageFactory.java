package unnamed;

import java.nio.charset.StandardCharsets;

/** Makes the data subpacket of a ZFILE header: the file's name and size, each ended by a zero byte. */
public class MessageFactory {

    public DataFrame createSimpleMessage(String name, long size) {
        byte[] nameBytes = name.getBytes(StandardCharsets.ISO_8859_1);
        byte[] sizeBytes = Long.toString(size).getBytes(StandardCharsets.ISO_8859_1);
        byte[] payload = new byte[nameBytes.length + 1 + sizeBytes.length + 1];
        System.arraycopy(nameBytes, 0, payload, 0, nameBytes.length);
        System.arraycopy(sizeBytes, 0, payload, nameBytes.length + 1, sizeBytes.length);
        return new DataFrame(FrameType.ZCRCW, payload);
    }
}
