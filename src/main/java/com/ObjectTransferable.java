/*
 * Wraps one label model so it can be moved through AWT data transfer, such as the clipboard or
 * drag and drop. It offers one flavor, tied to the model's class and built once at class load.
 * Support is decided by equality with that flavor, and the held model is returned as the data.
 */
package com;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class ObjectTransferable implements Transferable {
    /**
     * Its representation class is LabelModel, and it is shared by all instances.
     */
    public static final DataFlavor flavor;
    public static final DataFlavor[] flavors;

    // Decodes the flavor's presentation name
    static {
        char[] strBuf = "".toCharArray();
        // Each char is XORed with a key chosen by its position modulo 7, combined with a fixed
        // constant, to build the flavor's presentation name.
        for (int i = 0; i < strBuf.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 116;
                    break;
                case 4:
                    key = 58;
                    break;
                case 5:
                    key = 81;
                    break;
                default:
                    key = 123;
                    break;
            }
            strBuf[i] ^= 41 ^ key;
        }
        flavor = new DataFlavor(LabelModel.class, new String(strBuf).intern());
        // The same array instance is returned on every call to getTransferDataFlavors.
        flavors = new DataFlavor[]{flavor};
    }

    private final LabelModel data;

    public ObjectTransferable(LabelModel data) {
        this.data = data;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return flavors;
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return ObjectTransferable.flavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // Returns the held model whatever flavor is requested and never throws.
        return data;
    }
}
