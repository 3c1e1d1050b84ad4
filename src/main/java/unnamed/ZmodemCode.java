/*
 * Sorts a ZMODEM byte into a RowType with an integer argument, and gives helpers for escaping
 * bytes. Header and data codes are mapped when the class loads. lookup returns the shared mapped
 * instance, or a fresh ESCAPE code for any other byte. needsEscape decides whether a byte must be
 * escaped, and toggleEscape converts a byte between raw and escaped forms. toString joins two
 * labels decoded from embedded data with the type and argument.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import support.GuardException;

public class ZmodemCode {
    private int argument = 0;
    private RowType frameType = RowType.ESCAPE;
    private static Map<Byte, ZmodemCode> codeMap;
    private static final String[] labels;

    static {
        // The two labels are decoded the same way as other embedded tables here. Chunks start at 7
        // characters, and each character is XORed with 110 combined with a mask cycled by
        // position.
        String[] parts = new String[2];
        java.util.Arrays.fill(parts, "");
        int start = 0;
        String data = "";
        int n = "".length();
        int count = 7;
        int step = -1;
        while (true) {
            step++;
            char[] arr = data.substring(step, Math.min(step + count, data.length())).toCharArray();
            int limit = arr.length;
            int index = 0;
            while (limit > index) {
                char c = arr[index];
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 104;
                        break;
                    }
                    case 1: {
                        mask = 123;
                        break;
                    }
                    case 2: {
                        mask = 26;
                        break;
                    }
                    case 3: {
                        mask = 71;
                        break;
                    }
                    case 4: {
                        mask = 52;
                        break;
                    }
                    case 5: {
                        mask = 92;
                        break;
                    }
                    default: {
                        mask = 98;
                        break;
                    }
                }
                arr[index] = (char)(c ^ (110 ^ mask));
                ++index;
            }
            String candidate = new String(arr).intern();
            parts[start++] = candidate;
            // The char at the new position gives the next chunk length. When the data runs out,
            // the labels are stored and the code table is built.
            if ((step += count) < n) {
                count = data.charAt(step);
                continue;
            }
            labels = parts;
            codeMap = new HashMap<Byte, ZmodemCode>();
            // The three header codes carry arguments 7, 16 and 9. The four data codes all carry 2.
            // Each value is stored as given.
            codeMap.put(FrameType.ZBIN.getCode(), new ZmodemCode(RowType.HEADER, 7));
            codeMap.put(FrameType.ZHEX.getCode(), new ZmodemCode(RowType.HEADER, 16));
            codeMap.put(FrameType.ZBIN32.getCode(), new ZmodemCode(RowType.HEADER, 9));
            codeMap.put(FrameType.ZCRCE.getCode(), new ZmodemCode(RowType.DATA, 2));
            codeMap.put(FrameType.ZCRCG.getCode(), new ZmodemCode(RowType.DATA, 2));
            codeMap.put(FrameType.ZCRCQ.getCode(), new ZmodemCode(RowType.DATA, 2));
            codeMap.put(FrameType.ZCRCW.getCode(), new ZmodemCode(RowType.DATA, 2));
            break;
        }
    }

    public ZmodemCode(RowType rowType) {
        this(rowType, 0);
    }

    public ZmodemCode(RowType rowType, int n) {
        this.argument = n;
        this.frameType = rowType;
    }

    public RowType getFrameType() {
        return this.frameType;
    }

    public int getArgument() {
        return this.argument;
    }

    /**
     * Returns the single shared instance for a mapped code, so callers must not rely on getting a
     * new object. When bl is false, a header byte is treated like an unknown byte, and the result
     * is a fresh ESCAPE with argument 0.
     */
    public static ZmodemCode lookup(byte by, boolean bl) {
        int[] guardFlags = RowType.getGuardFlags();
        ZmodemCode code = codeMap.get(by);
        // header codes only count when headers are allowed
        if (code == null || (!bl && code.getFrameType() == RowType.HEADER)) {
            return new ZmodemCode(RowType.ESCAPE);
        }
        // While GuardException's count is non-zero, RowType's guard flags are replaced with a new
        // three-element array of zeros.
        if (GuardException.getGuardCount() != 0) {
            RowType.setGuardFlags(new int[3]);
        }
        return code;
    }

    /**
     * The listed byte values, 0x90, 0x91, 0x93, 0xFF, 0x10, 0x11, 0x13, 0x18 and 0x7F as unsigned
     * bytes, are always escaped. 0x8D and 0x0D are escaped only when bl is set and by2 is 64.
     */
    public static boolean needsEscape(byte by, byte by2, boolean bl) {
        switch (by) {
            case -112: 
            case -111: 
            case -109: 
            case -1: 
            case 16: 
            case 17: 
            case 19: 
            case 24: 
            case 127: {
                return true;
            }
            case -115: 
            case 13: 
            {
                if (bl && by2 == 64) {
                    return true;
                }
                return false;
            }
        }
        // With bl set, any byte whose 0x60 bits are both clear is escaped, which covers 0x00–0x1F
        // and 0x80–0x9F. For example, 0x05 gives true with bl and false without it.
        if (bl && (by & 0x60) == 0) {
            return true;
        }
        return false;
    }

    /**
     * 127 and -1 swap with the ZRUB0 and ZRUB1 codes. Those two checks come first, so they win
     * over the XOR.
     */
    public static byte toggleEscape(byte by) {
        if (by == 127) {
            return FrameType.ZRUB0.getCode();
        }
        if (by == -1) {
            return FrameType.ZRUB1.getCode();
        }
        if (by == FrameType.ZRUB0.getCode()) {
            return 127;
        }
        if (by == FrameType.ZRUB1.getCode()) {
            return -1;
        }
        // XOR with 64 flips bit 6, so the mapping undoes itself: 0x11 becomes 0x51 and back again.
        return (byte)(by ^ 64);
    }

    @Override
    public String toString() {
        int[] guardFlags = RowType.getGuardFlags();
        // The text is labels[0], then the frame type, then labels[1], then the argument. When
        // RowType has no guard flags, each call also raises GuardException's count by one.
        String text = new StringBuilder().append(labels[0]).append(this.frameType).append(labels[1]).append(this.argument).toString();
        if (guardFlags == null) {
            int count = GuardException.getGuardCount();
            count++;
            GuardException.setGuardCount(count);
        }
        return text;
    }
}
