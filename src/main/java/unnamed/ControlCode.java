package unnamed;

/** Control characters of a ZMODEM cancel. */
public enum ControlCode {
    BS(0x08), CAN(0x18);

    private final byte value;

    ControlCode(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }
}
