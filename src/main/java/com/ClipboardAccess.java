/*
 * Reads and writes plain text through the AWT system clipboard or, when the caller asks for it and
 * the platform provides one, the system selection. If no selection is available, the call falls
 * back to the system clipboard. Each clipboard failure is logged and swallowed, so reads then
 * return null and writes do nothing. The object registers itself as owner of the contents it sets
 * and ignores losing that ownership.
 */
package com;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClipboardAccess implements ClipboardService, ClipboardOwner {

    private static final Logger logger = LoggerFactory.getLogger(ClipboardAccess.class);

    /**
     * Log texts by index: 0 for selection lookup, 1 for setting contents, 2 for system clipboard
     * lookup, 3 for reading text.
     */
    private static final String[] messages;

    static {
        // Decodes the log messages from two encoded tables of length-prefixed segments.
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int segmentLength = '%';
        int key = 127;
        for (int table = 0; table < 2; table++) {
            int pos = -1;
            while (true) {
                pos++;
                // Each segment is taken for segmentLength chars and clipped at the end of the
                // table; the char just after a segment gives the next segment's length.
                decoded[count++] = decode(encoded.substring(pos, Math.min(pos + segmentLength, encoded.length())), key);
                pos += segmentLength;
                if (pos >= encoded.length()) {
                    break;
                }
                segmentLength = encoded.charAt(pos);
            }
            // The second table starts with its own segment length and key.
            encoded = "";
            segmentLength = '\u001b';
            key = 40;
        }
        messages = decoded;
    }

    private static String decode(String segment, int key) {
        char[] chars = segment.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 78;
                    break;
                case 1:
                    mask = 111;
                    break;
                case 2:
                    mask = 15;
                    break;
                case 3:
                    mask = 43;
                    break;
                case 4:
                    mask = 66;
                    break;
                case 5:
                    mask = 71;
                    break;
                default:
                    mask = 62;
                    break;
            }
            // Each char is XORed with key ^ mask, where the mask repeats every seven positions.
            chars[i] = (char) (chars[i] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    @Override
    public void setText(@NotNull String text, boolean useSelection) {
        // The selection is used only when requested and non-null; otherwise control drops through
        // to the system clipboard.
        if (useSelection) {
            Clipboard selection = selectionClipboard();
            if (selection != null) {
                setContents(new StringSelection(text), selection);
                return;
            }
        }
        setSystemText(text);
    }

    @Override
    public @Nullable String getText(boolean useSelection) {
        if (useSelection) {
            Clipboard selection = selectionClipboard();
            if (selection != null) {
                return readText(selection);
            }
        }
        return getSystemText();
    }

    /**
     * setText reaches this only on the fallback path, so overriding it changes system clipboard
     * writes and not selection writes.
     */
    protected void setSystemText(@NotNull String text) {
        setContents(new StringSelection(text), systemClipboard());
    }

    private @Nullable String getSystemText() {
        return readText(systemClipboard());
    }

    /**
     * A null target, such as when systemClipboard already logged a failure, makes this a silent
     * no-op.
     */
    private void setContents(@NotNull Transferable transferable, @Nullable Clipboard target) {
        if (target != null) {
            try {
                // Passing this as owner means lostOwnership is called when another party replaces
                // the contents.
                target.setContents(transferable, this);
            } catch (IllegalStateException e) {
                logClipboardError(messages[1], e);
            }
        }
    }

    private @Nullable String readText(@Nullable Clipboard clipboard) {
        try {
            // If there is no string flavor, this returns null without logging anything.
            if (clipboard != null && clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
                return (String) clipboard.getData(DataFlavor.stringFlavor);
            }
        } catch (Exception ex) {
            logClipboardError(messages[3], ex);
        }
        return null;
    }

    private static @Nullable Clipboard systemClipboard() {
        try {
            return Toolkit.getDefaultToolkit().getSystemClipboard();
        } catch (IllegalStateException e) {
            logClipboardError(messages[2], e);
        }
        return null;
    }

    private static @Nullable Clipboard selectionClipboard() {
        try {
            return Toolkit.getDefaultToolkit().getSystemSelection();
        } catch (IllegalStateException e) {
            logClipboardError(messages[0], e);
        }
        return null;
    }

    private static void logClipboardError(@NotNull String message, @NotNull Exception ex) {
        // On Windows an IllegalStateException is logged at debug level; every other case is logged
        // at warn level.
        if (Platform2.isWindows && ex instanceof IllegalStateException) {
            logger.debug(message, ex);
        } else {
            logger.warn(message, ex);
        }
    }

    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
        // No-op
    }
}
