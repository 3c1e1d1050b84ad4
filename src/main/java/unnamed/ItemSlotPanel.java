package unnamed;

/** Holder of an obfuscator guard value; at 1 a table change is logged once, as its listener means. */
public class ItemSlotPanel {

    private static int modeFlag = 1;

    public static int getModeFlag() {
        return modeFlag;
    }
}
