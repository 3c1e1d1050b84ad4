package com;

/** Holder of the tab bar's obfuscator guard; it starts unset (null), under which its readers take their normal path. */
class Controller {
    private static int[] state;

    static int[] getState() {
        return state;
    }
}
