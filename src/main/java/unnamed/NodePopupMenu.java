package unnamed;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * NodePopupMenu builds and manages a popup menu for a specific tree node.
 */
public class NodePopupMenu extends JPopupMenu {
    private static final long serialVersionUID = 3700154994159897904L;

    EntryPanelModel session;
    FileNode folder;
    FileEntry fileItem;

    DefaultMutableTreeNode treeNode;

    PopupWindow listener;
    boolean restricted;

    boolean compact;

    public NodePopupMenu(
            EntryPanelModel session, DefaultMutableTreeNode treeNode, PopupWindow listener, boolean restricted, boolean compact) {
        super();
        this.treeNode = treeNode;
        this.restricted = restricted;
        this.session = session;
        this.listener = listener;
        this.compact = compact;

        if (treeNode != null) {
            if (treeNode.getUserObject().getClass().equals(FileNode.class)) {
                folder = (FileNode) treeNode.getUserObject();
            }
            if (treeNode.getUserObject().getClass().equals(FileEntry.class)) {
                fileItem = (FileEntry) treeNode.getUserObject();
            }
        }
        buildMenu();
    }

    private void buildMenu() {
        if (treeNode != null) {
            JMenuItem infoItem = new JMenuItem(strings[9]);
            infoItem.addActionListener(new TaskHolder(this));
            add(infoItem);
        }

        if (fileItem != null) {
            addSeparator();

            JMenuItem openInNewItem = new JMenuItem(strings[14]);
            openInNewItem.addActionListener(new OpenFileListener(this));
            add(openInNewItem);
        }

        if (treeNode != null) {
            JMenuItem editItem = new JMenuItem(strings[15]);
            editItem.addActionListener(new EditStartListener(this));
            if (!restricted && !compact) {
                add(editItem);
                addSeparator();
            }

            JMenuItem refreshItem = new JMenuItem(strings[10]);
            refreshItem.addActionListener(new ReloadListener2(this));

            JMenuItem refreshWithoutPlaybackItem = new JMenuItem(strings[5]);
            refreshWithoutPlaybackItem.addActionListener(new ToggleAction(this));

            JMenuItem networkRefreshItem = new JMenuItem(strings[17]);
            networkRefreshItem.addActionListener(new ReloadAction(this));

            SwingUtilities.invokeLater(
                    new MenuStateUpdater(this, refreshItem, refreshWithoutPlaybackItem, networkRefreshItem));

            if (!restricted && !compact) {
                add(refreshItem);
                add(refreshWithoutPlaybackItem);
                add(networkRefreshItem);
            }

            JMenuItem deleteContentItem = new JMenuItem(strings[0]);
            deleteContentItem.addActionListener(new ConfirmActionListener4(this));
            if (!restricted) {
                addSeparator();
                add(deleteContentItem);
            }

            JMenuItem playItem = new JMenuItem(strings[11]);
            playItem.setEnabled(!session.isBusy());
            playItem.addActionListener(new PlaybackActionListener(this));
            if (!restricted) {
                add(playItem);
            }

            if (fileItem != null) {
                addSeparator();

                JMenuItem openInLocalFolderItem = new JMenuItem(strings[20]);
                openInLocalFolderItem.addActionListener(new OpenSelectedFileListener(this));
                add(openInLocalFolderItem);

                JMenuItem openInExternalItem = new JMenuItem(strings[4]);
                openInExternalItem.addActionListener(new OpenSelectedListener2(this));
                if (Platform.isSupported()) {
                    add(openInExternalItem);
                }
            }

            JMenu networkMenu = new JMenu(strings[18]);
            if (!compact) {
                addSeparator();
                add(networkMenu);
            }

            JMenuItem addNetworkItem = new JMenuItem(strings[16]);
            addNetworkItem.addActionListener(new SmActionListener(this));
            networkMenu.add(addNetworkItem);

            JMenuItem importNetworkItem = new JMenuItem(strings[12]);
            importNetworkItem.addActionListener(new ReloadListener3(this));
            networkMenu.add(importNetworkItem);

            networkMenu.addSeparator();

            JMenuItem refreshNetworkItem = new JMenuItem(strings[3]);
            refreshNetworkItem.addActionListener(new RefreshAction2(this));
            networkMenu.add(refreshNetworkItem);

            JMenu cacheMenu = new JMenu(strings[21]);
            if (!compact) {
                add(cacheMenu);
            }

            JMenuItem deleteCacheItem = new JMenuItem(strings[6]);
            deleteCacheItem.addActionListener(new TreeDeleteListener(this));
            cacheMenu.add(deleteCacheItem);

            addSeparator();

            JMenu privateMenu = new JMenu(strings[1]);
            privateMenu.addActionListener(new NodeAction(this));

            add(privateMenu);

            JMenuItem makeThisNetworkPrivateItem = new JMenuItem(strings[19]);
            privateMenu.add(makeThisNetworkPrivateItem);
            makeThisNetworkPrivateItem.addActionListener(new RefreshListener3(this));

            // This item is never shown; its listener goes to the item above
            new JMenuItem(strings[7]);
            makeThisNetworkPrivateItem.addActionListener(new NoOpListener(this));

            JMenu secureMenu = new JMenu(strings[8]);
            add(secureMenu);

            JMenuItem secureOwnerItem = new JMenuItem(strings[13]);
            secureOwnerItem.addActionListener(new PopupActionListener(this));
            secureMenu.add(secureOwnerItem);

            JMenuItem secureFullItem = new JMenuItem(strings[2]);
            secureFullItem.addActionListener(new FlagActionListener(this));
            secureMenu.add(secureFullItem);
        }
    }

    private static final String[] strings;

    static {
        final String[] decoded = new String[22];
        java.util.Arrays.fill(decoded, "");
        int idx = 0;
        String raw = "";
        int length = raw.length();
        char mask = '\u0002';
        int i = -1;

        outer:
        while (true) {
            int xorValue = 24;
            i++;
            String segment = raw.substring(i, Math.min(i + mask, raw.length()));
            int step = -1;

            while (true) {
                char[] chars = segment.toCharArray();
                int charLen = chars.length;
                int j = 0;

                while (true) {
                    if (charLen <= j) {
                        String decodedStr = new String(chars).intern();
                        switch (step) {
                            case 0:
                                decoded[idx++] = decodedStr;
                                if ((i += mask) < length) {
                                    mask = raw.charAt(i);
                                    break;
                                }
                                break outer;
                            default:
                                decoded[idx++] = decodedStr;
                                if ((i += mask) < length) {
                                    mask = raw.charAt(i);
                                    continue outer;
                                }
                                raw = "";
                                length = raw.length();
                                mask = '\u0004';
                                i = -1;
                                break;
                        }
                        // Second part is decoded with another key
                        xorValue = 118;
                        i++;
                        segment = raw.substring(i, Math.min(i + mask, raw.length()));
                        step = 0;
                        break;
                    }
                    int keyForChar;
                    switch (j % 7) {
                        case 0:
                            keyForChar = 75;
                            break;
                        case 1:
                            keyForChar = 104;
                            break;
                        case 2:
                            keyForChar = 8;
                            break;
                        case 3:
                            keyForChar = 107;
                            break;
                        case 4:
                            keyForChar = 119;
                            break;
                        case 5:
                            keyForChar = 1;
                            break;
                        default:
                            keyForChar = 25;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (xorValue ^ keyForChar));
                    j++;
                }
            }
        }
        strings = decoded;
    }
}
