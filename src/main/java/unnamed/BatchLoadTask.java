/*
 * Loads a path's entries through the loader as a task, appends a ScheduledItem for the path
 * itself, processes the batch, then selects each item's name in the host tree and, when reload is
 * set, updates the tree at that name. Any exception is printed and shown to the parent in a
 * message dialog. The progress dialog is hidden when no error occurred, or when the string pool is
 * non-null.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Background task that collects the entries for a path through a TransferManager,
 * selects each resulting item in the host's tree and optionally refreshes it.
 * On failure an error message is shown, otherwise the dialog is hidden.
 */
class BatchLoadTask implements Runnable {
    final Component parent;
    String errorMessage;
    final TransferManager loader;
    final FileBrowserPanel2 host;
    final boolean reload;
    final String path;
    final ArrayList items;
    final FileNode source;
    final MessageDialog dialog;

    BatchLoadTask(FileBrowserPanel2 host, TransferManager loader, String path, ArrayList items, MessageDialog dialog, FileNode source, boolean reload, Component parent) {
        this.host = host;
        this.loader = loader;
        this.path = path;
        this.items = items;
        this.dialog = dialog;
        this.source = source;
        this.reload = reload;
        this.parent = parent;
        this.errorMessage = null;
    }

    @Override
    public void run() {
        String[] stringPool = FileBrowserPanel2.getStringPool();
        try {
            loader.collectEntries(path, items, dialog, true);
            // The path's own item is added after collecting and before processing, with size 0 and
            // the source node's bits.
            items.add(new ScheduledItem(path, 0L, source.getBits(), true));
            loader.processEntries(items, dialog);
            for (Object o : items) {
                ScheduledItem item = (ScheduledItem) o;
                host.tree.selectPath(item.getName());
                // When the string pool is non-null, only the first item is selected and no tree
                // update runs.
                if (stringPool != null) break;
                if (reload) host.updateTree(Helpers.toPath(item.getName()), false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The message is the prefix followed by the exception's toString text.
            errorMessage = errorPrefix + e;
        }
        if (errorMessage != null) {
            JOptionPane.showMessageDialog(parent, errorMessage);
            // With a null string pool, an error returns here and leaves the dialog visible.
            if (stringPool == null) return;
        }
        dialog.setVisible(false);
    }
    private static final String errorPrefix;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        char[] out = chars;
        int key = 66;
        for (int i = 0; length > i; i++) out[i] ^= (key ^ (i % 7 == 0 ? 65 : i % 7 == 1 ? 22 : i % 7 == 2 ? 57 : i % 7 == 3 ? 119 : i % 7 == 4 ? 46 : i % 7 == 5 ? 7 : 123));
        errorPrefix = new String(chars).intern();
    }
}
