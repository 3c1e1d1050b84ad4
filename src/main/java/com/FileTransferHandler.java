package com;

import javax.swing.TransferHandler;

/**
 * A transfer handler of files. Also holds obfuscator guard arrays: the one its image handlers read
 * starts set, so that every dropped file is read.
 */
public class FileTransferHandler extends TransferHandler {
    private static support.GuardException[] cache = new support.GuardException[0];
    private static guard.GuardException[] marks;

    public static support.GuardException[] getCache() {
        return cache;
    }

    public static void setCache(guard.GuardException[] value) {
        marks = value;
    }
}
