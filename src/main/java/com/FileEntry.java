/*
 * Describes one detected plugin file and the outcome of loading it. The entry holds the location
 * split into parent directory and name, the plugin kind and icon, a mutable status that starts as
 * detected, status text, an optional error or detail message, and the loaded plugin data.
 * buildReport and toString assemble text from these fields around entries of a label table that is
 * filled once when the class loads.
 */
package com;

import java.io.File;

import javax.swing.ImageIcon;

public class FileEntry<T extends Plugin> {
    private final String parentDirectory;
    private final String name;
    private final PluginDescriptor kind;
    /**
     * Icon shown for this entry; stored as given and never replaced.
     */
    private final ImageIcon icon;
    private LoadState status;
    private String statusMessage;
    /**
     * Error raised while handling the file, if any; buildReport falls back to its toString when no
     * detail message is set.
     */
    private Throwable error;
    private String detailMessage;
    /**
     * Plugin instance associated with the entry; it stays null until setData is called.
     */
    private T data;
    /**
     * Six label strings at indexes 0 to 5: buildReport uses 0 to 3 and toString uses 4 and 5. The
     * static block fills them.
     */
    private static final String[] labels;

    public FileEntry(final String parentDirectory, final String name, final PluginDescriptor kind, final ImageIcon icon) {
        super();
        this.parentDirectory = parentDirectory;
        this.name = name;
        this.kind = kind;
        this.icon = icon;
        // Every entry begins in the detected state; callers change it through setStatus.
        this.status = LoadState.detected;
    }

    public String getParentDirectory() {
        return this.parentDirectory;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A new File is built from the two stored parts on each call; no File object is kept.
     */
    public File getFile() {
        return new File(this.parentDirectory, this.name);
    }

    public PluginDescriptor getKind() {
        return this.kind;
    }

    public ImageIcon getIcon() {
        return this.icon;
    }

    public LoadState getStatus() {
        return this.status;
    }

    public void setStatus(final LoadState status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public void setStatusMessage(final String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Throwable getError() {
        return this.error;
    }

    public void setError(final Throwable error) {
        this.error = error;
    }

    public String getDetailMessage() {
        return this.detailMessage;
    }

    public void setDetailMessage(final String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String buildReport() {
        final StringBuilder sb = new StringBuilder();
        // The detail section between labels 1 and 3 appears only when a detail message or an error
        // exists, and the detail message wins over the error. For example, with a null detail and
        // an error set, that section is label 2 followed by the error's toString. A null status
        // message is appended by StringBuilder as the text "null".
        return sb.append(FileEntry.labels[0]).append(this.statusMessage).append(FileEntry.labels[1]).append((this.detailMessage == null && this.error == null) ? "" : (FileEntry.labels[2] + ((this.detailMessage != null) ? this.detailMessage : this.error.toString()))).append(FileEntry.labels[3]).toString();
    }

    public T getData() {
        return this.data;
    }

    public void setData(final T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Kind, label 5 and status always appear. Label 4 and the status message are added only
        // when the status is failed, so other states show no message.
        return new StringBuilder().append(this.kind).append(FileEntry.labels[5]).append(this.status).append((this.status == LoadState.failed) ? (FileEntry.labels[4] + this.statusMessage) : "").toString();
    }

    static {
        // One slot per label. The counter advances once per chunk across both passes, so the two
        // sources together must not yield more than six chunks.
        final String[] array = new String[6];
        java.util.Arrays.fill(array, "");
        int count = 0;
        String source = "";
        int key = 109;
        // Decodes two sources of length-prefixed, XOR-masked chunks into the label table.
        for (int pass = 0; pass < 2; pass++) {
            final int length = source.length();
            // The first chunk of a pass is 9 characters long. Each later chunk's length is read
            // from the single character that precedes it, which the index then skips.
            int chunkLength = 9;
            int index = 0;
            while (true) {
                final char[] chars = source.substring(index, Math.min(index + chunkLength, source.length())).toCharArray();
                for (int k = 0; k < chars.length; k++) {
                    final int mask;
                    // The mask cycles through seven values by the character's position within its
                    // chunk, and is combined with the pass key before being applied with XOR.
                    switch (k % 7) {
                        case 0:
                            mask = 70;
                            break;
                        case 1:
                            mask = 94;
                            break;
                        case 2:
                            mask = 53;
                            break;
                        case 3:
                            mask = 58;
                            break;
                        case 4:
                            mask = 88;
                            break;
                        case 5:
                            mask = 83;
                            break;
                        default:
                            mask = 27;
                            break;
                    }
                    chars[k] = (char) (chars[k] ^ (key ^ mask));
                }
                array[count++] = new String(chars).intern();
                index += chunkLength;
                // A pass ends when the index reaches or passes the end of its source, so a chunk
                // may be cut short by Math.min at the end.
                if (index >= length) {
                    break;
                }
                chunkLength = source.charAt(index);
                index++;
            }
            source = "";
            // The second pass reads a fresh source and uses a different key.
            key = 39;
        }
        labels = array;
    }
}
