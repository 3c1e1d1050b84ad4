package unnamed;

import m.GuardException;

/** Holder of an obfuscator guard array; the report reads the same either way, and it starts unset. */
public class Controller {

    private static GuardException[] sharedArray;

    public static GuardException[] getSharedArray() {
        return sharedArray;
    }

    public static void setSharedArray(GuardException[] value) {
        sharedArray = value;
    }
}
