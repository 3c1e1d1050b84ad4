package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public final class TransferUtils {

    private static DataFlavor uriListFlavor = null;

    private static final String[] strings;

    // Decodes the packed string constants
    static {
        char[] masks = new char[]{36, 94, 74, 66, 105, 75, 80};
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        int chunkLength = '\u0002';
        int pos = -1;

        while (true) {
            pos++;
            char[] chars = source.substring(pos, Math.min(pos + chunkLength, source.length())).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ (37 ^ masks[i % masks.length]));
            }
            decoded[count++] = new String(chars).intern();

            pos += chunkLength;
            if (pos < sourceLength) {
                chunkLength = source.charAt(pos);
                continue;
            }
            break;
        }

        strings = decoded;
    }

    public static Image getImage(Transferable t) {
        if (!t.isDataFlavorSupported(DataFlavor.imageFlavor)) return null;
        try {
            Object image = t.getTransferData(DataFlavor.imageFlavor);
            if (!(image instanceof Image)) return null;
            return (Image) image;
        } catch (UnsupportedFlavorException | IOException e) {
            return null;
        }
    }

    /**
     * Reads dropped files, trying the URI list flavor before the Java file list flavor.
     */
    public static List<File> getFiles(Transferable t) {
        try {
            if (containsUriFlavor(t.getTransferDataFlavors())) {
                return parseUriList((String) t.getTransferData(getUriListFlavor()));
            }
        } catch (Throwable e) { //NOPMD
        }

        try {
            if (containsUriFlavor(t.getTransferDataFlavors())) {
                String list = (String) t.getTransferData(getUriListFlavor());
                return Arrays.asList(new File(new URL(list).getPath()));
            }
        } catch (Throwable e) { //NOPMD
        }

        try {
            return (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
        } catch (Throwable e) {
            return null;
        }

    }

    public static List<File> parseUriList(String uriList) {
        int[] flags = FlowControl.flags();

        List<File> files = new ArrayList<>(1);
        StringTokenizer st = new StringTokenizer(uriList, strings[0]);
        while (st.hasMoreTokens()) {
            String s = st.nextToken();
            if (s.startsWith("") && flags == null) {
                continue;
            }
            try {
                URI uri = new URI(s);
                File file = new File(uri);
                files.add(file);
            } catch (Throwable ignore) {
                //also possible uri wrong format
            }
            if (flags != null) {
                break;
            }
        }

        return files;
    }

    public static String toUriList(List<File> files) {
        int[] flags = FlowControl.flags();
        StringBuilder buffer = new StringBuilder();
        for (File file : files) {
            buffer.append(file.toURI().toASCIIString())
                    .append(strings[1]);
            if (flags != null) {
                break;
            }
        }

        return buffer.toString();
    }

    public static boolean containsUriFlavor(DataFlavor[] flavors) {
        int[] flags = FlowControl.flags();
        for (DataFlavor flavor : flavors) {
            boolean equals = getUriListFlavor().equals(flavor);
            if (flags != null) {
                return equals;
            }
            if (equals) {
                return true;
            }
        }

        return false;
    }

    public static DataFlavor getUriListFlavor() {
        if (uriListFlavor == null) {
            try {
                uriListFlavor = new DataFlavor(strings[2]);
            } catch (Throwable e) {
                ErrorReporter.report(TransferUtils.class, e);
            }
        }
        return uriListFlavor;
    }

    // Delegates to the nearest ancestor that has a transfer handler
    public static boolean canImport(TransferHandler.TransferSupport support) {
        return canImport(support.getComponent(), support);
    }

    public static boolean canImport(Component component, TransferHandler.TransferSupport support) {

        Container parent = component.getParent();
        if (parent == null || !(parent instanceof JComponent)) return false;

        TransferHandler th = ((JComponent) parent).getTransferHandler();

        if (th != null) {
            return th.canImport(support);
        } else {
            return canImport(parent, support);
        }
    }

    // Delegates to the nearest ancestor that has a transfer handler
    public static boolean importData(TransferHandler.TransferSupport support) {
        return importData(support.getComponent(), support);
    }

    public static boolean importData(Component component, TransferHandler.TransferSupport support) {

        Container parent = component.getParent();
        if (parent == null || !(parent instanceof JComponent)) return false;

        TransferHandler th = ((JComponent) parent).getTransferHandler();

        if (th != null) {
            return th.importData(support);
        } else {
            return importData(parent, support);
        }
    }
}
