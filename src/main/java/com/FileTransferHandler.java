package com;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.TransferHandler;

/**
 * A transfer handler of files: while drops are let in, it hands the files of a drop to
 * {@code importFiles}. Also holds obfuscator guard arrays: the one its image handlers read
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

    /** Whether files may be dropped now. */
    public boolean isDropEnabled() {
        return true;
    }

    /** Takes the dropped files; true if it used them. */
    public boolean importFiles(List<File> files) {
        return false;
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return isDropEnabled() && support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        try {
            return importFiles((List<File>) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
        } catch (Exception e) {
            ErrorReporter.report(this, e);
            return false;
        }
    }
}
