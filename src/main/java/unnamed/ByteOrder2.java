package unnamed;

import java.nio.ByteOrder;

/** The byte order of numbers in ZMODEM frames. */
public enum ByteOrder2 {
    Little;

    ByteOrder toNio() {
        return ByteOrder.LITTLE_ENDIAN;
    }
}
