package com;

public class RuntimeFlags {

    private static boolean enabled;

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

}
