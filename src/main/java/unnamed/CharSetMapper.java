package unnamed;

/** Holder of an obfuscator guard flag; its callers read every line and file while it is off. */
public class CharSetMapper {

    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
