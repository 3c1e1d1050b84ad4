package com;

public class RuntimeFlags {

    private static boolean enabled;
    /** Guard value: its reader (ScreenWindowRegistry) takes its normal path while it is not 0. */
    private static int mode = 1;

    static {
        if (isDisabled()) {
            setEnabled(true);
        }
    }

    public static void setEnabled(boolean enabled) {
        RuntimeFlags.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }

    public static int getMode() {
        return mode;
    }

}
