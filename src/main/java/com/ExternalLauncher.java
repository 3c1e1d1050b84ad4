/*
 * Runnable that passes a fixed prefix followed by the given target string to UrlUtil.browse2 when
 * run.
 */
package com;

class ExternalLauncher implements Runnable {
    final String target;
    private static final String prefix;
    static {
        // Decodes the obfuscated prefix.
        final char[] chars = "".toCharArray();
        // Each character is XORed with 113 ^ mask, where mask cycles over seven values by index
        // modulo 7, and the interned result becomes the prefix.
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 91;
                    break;
                case 1:
                    mask = 102;
                    break;
                case 2:
                    mask = 71;
                    break;
                case 3:
                    mask = 73;
                    break;
                case 4:
                    mask = 83;
                    break;
                case 5:
                    mask = 48;
                    break;
                default:
                    mask = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (113 ^ mask));
        }
        prefix = new String(chars).intern();
    }

    ExternalLauncher(final String target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Any Throwable from the call is caught and dropped, so a failure leaves no trace and
        // never reaches the thread running this task.
        try {
            UrlUtil.browse2(prefix + target);
        } catch (final Throwable e) {}
    }
}
