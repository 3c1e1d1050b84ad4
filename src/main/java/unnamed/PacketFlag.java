package unnamed;

/** Holder of an obfuscator guard flag; the cipher demo takes its normal path with it set at first. */
public class PacketFlag {

    private static boolean flag = true;

    public static boolean isBlocked() {
        return flag;
    }

    public static void setEnabled(boolean value) {
        flag = value;
    }
}
