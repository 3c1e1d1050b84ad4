package unnamed;

/** ZMODEM's header types and the characters that follow a ZDLE, by their protocol byte. */
public enum FrameType {
    ZRQINIT(0), ZRINIT(1), ZSINIT(2), ZACK(3), ZFILE(4), ZSKIP(5), ZNAK(6), ZABORT(7), ZFIN(8),
    ZRPOS(9), ZDATA(10), ZEOF(11), ZFERR(12), ZCRC(13), ZCHALLENGE(14), ZCOMPL(15), ZCAN(16),
    ZFREECNT(17), ZCOMMAND(18), ZSTDERR(19),
    ZPAD('*'), ZDLE(0x18), ZDLEE(0x58), ZBIN('A'), ZHEX('B'), ZBIN32('C'),
    ZCRCE('h'), ZCRCG('i'), ZCRCQ('j'), ZCRCW('k'), ZRUB0('l'), ZRUB1('m');

    private final byte value;

    FrameType(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }

    public byte getCode() {
        return value;
    }

    public static FrameType fromByte(byte b) {
        for (FrameType type : values()) {
            if (type.value == b) {
                return type;
            }
        }
        throw new ProtocolException("unknown frame type " + (b & 0xFF));
    }
}
