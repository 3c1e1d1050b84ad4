/*
 * Offers a list of files for clipboard or drag-and-drop transfer, either as a Java file list or as
 * a URI list built by TransferUtils. The declared flavors come from the shared FLAVORS array, and
 * getTransferData picks the form by the requested flavor.
 */
package com;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import support.GuardException;
import support.GuardFault;

public class FileListTransferable implements Transferable {

    public static final DataFlavor[] FLAVORS = new DataFlavor[]{
            DataFlavor.javaFileListFlavor, TransferUtils.getUriListFlavor()
    };

    protected final List<File> files;

    public FileListTransferable(File file) {
        // Arrays.asList gives a fixed-size list, so receivers cannot add or remove entries.
        this(Arrays.asList(file));
        if (GuardException.getCount() != 0) {
            GuardFault.setFlags(new GuardException[3]);
        }
    }

    public FileListTransferable(List<File> files) {
        this.files = files;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return FLAVORS;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        GuardException[] flags = GuardFault.getFlags();
        for (DataFlavor f : FLAVORS) {
            boolean equals = f.equals(flavor);
            if (flags == null) return equals;
            if (equals) return true;
        }
        return false;
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // Returns the stored list itself, not a copy.
        if (DataFlavor.javaFileListFlavor.equals(flavor)) return files;
        if (TransferUtils.getUriListFlavor().equals(flavor)) return TransferUtils.toUriList(files);
        // An unsupported flavor yields null instead of an UnsupportedFlavorException.
        return null;
    }
}
