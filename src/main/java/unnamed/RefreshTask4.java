package unnamed;

/**
 * Task that reloads the model and updates the window afterwards.
 */
class RefreshTask4 implements Runnable {

    final FileBrowserPanel3 window;

    final String fileName;

    final EntryPanelModel item;

    private static final String logPrefix;

    static {
        // Decode the log prefix.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 24;
                    break;
                case 1:
                    mask = 18;
                    break;
                case 2:
                    mask = 18;
                    break;
                case 3:
                    mask = 82;
                    break;
                case 4:
                    mask = 106;
                    break;
                case 5:
                    mask = 117;
                    break;
                default:
                    mask = 113;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (73 ^ mask));
        }
        logPrefix = new String(chars).intern();
    }

    RefreshTask4(FileBrowserPanel3 menu, String fileName, EntryPanelModel item) {
        this.window = menu;
        this.fileName = fileName;
        this.item = item;

    }

    @Override
    public void run() {
        String startName = fileName;

        // Refresh the pane directories.
        item.reload();

        // Force the form to be repainted.
        window.repaint();

        // Remove the loading panel.
        window.tree.owner.getViewer().removeLoadingPanel();

        // Signal that the search is complete.
        window.searching = false;

        String msg = logPrefix + fileName;
        Logger2.info(msg);

        String endName = window.searchField.getText().trim();
        if (!startName.equals(endName)) {
            // The search text changed meanwhile; search again.
            window.registerForUpdates();
        }
    }

}
