package unnamed;

/** What a character after ZDLE starts: an escaped byte, a header's format or the end of a data subpacket. */
public enum RowType {
    ESCAPE, HEADER, DATA;

    /** The obfuscator's guard; its readers take their normal path while it is set. */
    private static int[] guardFlags = new int[0];

    public static int[] getGuardFlags() {
        return guardFlags;
    }

    public static void setGuardFlags(int[] flags) {
        guardFlags = flags;
    }
}
