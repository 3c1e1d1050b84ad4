package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.LoopbackSshd;

/**
 * The file browser's session (TransferManager) on OpenSSH's SFTP server on this machine, signed in
 * with the user's key as the client finds it. Its SFTP channel's name is a hidden string, so the
 * test opens the channel by its type.
 */
class FileBrowserTest {
    @TempDir
    static Path dir;
    private static LoopbackSshd server;
    private static TransferManager manager;

    @BeforeAll
    static void signIn() throws Exception {
        server = new LoopbackSshd(dir);
        Path home = dir.resolve("home");
        Files.createDirectories(home.resolve(".ssh"));
        Files.copy(dir.resolve("id"), home.resolve(".ssh/id_rsa"));
        // Config4 fixes its folders under user.home once it loads: loaded first, under the real home
        assertNotNull(Config4.defaultDirectory);
        String realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            manager = new TransferManager(new ProfileSettings2(), null, TransferManager.modeAlternate);
            com.ActionHost host = new com.SessionFactory().createHost(System.getProperty("user.name"), "127.0.0.1",
                    server.port, manager, null, 10000);
            host.setLoginPrompt(new LoginPrompt() {
                @Override
                public boolean promptYesNo(String message) {
                    return true;
                }
            });
            host.connect();
            manager.setConnection(host);
            manager.remoteFile = (com.Connection4) host.openChannel("sftp");
            manager.remoteFile.connect();
        } finally {
            System.setProperty("user.home", realHome);
        }
    }

    @AfterAll
    static void stop() {
        manager.close();
        server.stop();
    }

    @Test
    @Timeout(60)
    void aFolderIsListedMadeRenamedAndItsFilesDeleted() throws Exception {
        Path root = dir.resolve("files");
        Files.createDirectories(root.resolve("b-folder"));
        Files.writeString(root.resolve("a.txt"), "hello");
        String path = root.toString();

        assertTrue(manager.isReady());
        FileNode listing = manager.listDirectory(path);
        assertTrue(listing.folders.stream().anyMatch(folder -> folder.getName().equals("b-folder")));
        assertEquals(1, listing.files.size());
        assertEquals("a.txt", listing.files.get(0).getName());
        assertEquals(5, listing.files.get(0).size);

        FileNode made = manager.makeDirectory(path + "/new");
        assertEquals("new", made.getName());
        assertTrue(made.permissionText.startsWith("d"), made.permissionText);
        assertThrows(com.CodedException.class, () -> manager.makeDirectory(path + "/new"));

        manager.moveFile(path + "/new", path + "/moved");
        assertTrue(Files.isDirectory(root.resolve("moved")));
        assertThrows(com.CodedException.class, () -> manager.moveFile(path + "/a.txt", path + "/moved"));

        ArrayList<ScheduledItem> items = new ArrayList<>();
        items.add(new ScheduledItem(path + "/a.txt", 5, 0644, false));
        items.add(new ScheduledItem(path + "/moved", 0, 0755, true));
        manager.processEntries(items, new MessageDialog(null));
        assertFalse(manager.exists(path + "/a.txt"));
        assertFalse(Files.exists(root.resolve("moved")));
        assertNull(manager.getFileInfo(path + "/b-folder"));
    }

    @Test
    void theFolderTreeSelectsByTheLetterTypedNotesTheUsersSelectionAndOrdersPathsByTheirRows() {
        javax.swing.tree.DefaultMutableTreeNode root = new javax.swing.tree.DefaultMutableTreeNode("/");
        for (String name : new String[] {"alpha", "beta", "bravo"}) {
            FileNode folder = new FileNode();
            folder.setName(name);
            root.add(new javax.swing.tree.DefaultMutableTreeNode(folder));
        }
        FileTree tree = new FileTree(manager, new javax.swing.tree.DefaultTreeModel(root));
        long before = System.currentTimeMillis();
        tree.setSelectionRow(2);
        assertTrue(tree.lastSelectionTime >= before);
        java.util.List<javax.swing.tree.TreePath> paths = new ArrayList<>(java.util.List.of(
                tree.getPathForRow(3), tree.getPathForRow(1), tree.getPathForRow(2)));
        paths.sort(new IntKeyComparator(tree));
        assertEquals(java.util.List.of(tree.getPathForRow(1), tree.getPathForRow(2), tree.getPathForRow(3)), paths);

        // a letter typed selects the next name that begins with it, from the top again after the last
        java.util.List<Integer> rows = new ArrayList<>();
        for (char letter : new char[] {'b', 'b', 'a'}) {
            for (java.awt.event.KeyListener keys : tree.getKeyListeners()) {
                keys.keyPressed(new java.awt.event.KeyEvent(tree, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
                        java.awt.event.KeyEvent.VK_UNDEFINED, letter));
            }
            rows.add(tree.getMinSelectionRow());
        }
        assertEquals(java.util.List.of(3, 2, 1), rows);

        // a node's name is edited from its file's name
        FileEntry file = new FileEntry();
        file.setPath("/a/b.txt");
        javax.swing.JTextField field = new javax.swing.JTextField();
        NodeCellEditor editor = new NodeCellEditor(tree, new javax.swing.tree.DefaultTreeCellRenderer(),
                new javax.swing.DefaultCellEditor(field));
        editor.getTreeCellEditorComponent(tree, new javax.swing.tree.DefaultMutableTreeNode(file), true, false, true, 1);
        assertEquals("b.txt", field.getText());
    }

    @Test
    void aFolderClickedInTheTreeIsListedUnderItsNodeAndExpanded(@TempDir Path folder) throws Exception {
        Files.createDirectories(folder.resolve("sub"));
        Files.writeString(folder.resolve("f.txt"), "x");
        FileNode top = new FileNode();
        top.path = folder.toString();
        javax.swing.tree.DefaultMutableTreeNode root = new javax.swing.tree.DefaultMutableTreeNode(top);
        FileTree tree = new FileTree(manager, new javax.swing.tree.DefaultTreeModel(root));
        javax.swing.tree.TreePath path = new javax.swing.tree.TreePath(root);
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            tree.loadFolder(null, top, path, null, false, true);
            tree.loadFolder(null, top, path, null, false, true); // asked again while listed: listed once more after
        });
        for (int i = 0; i < 200 && (!tree.loading.isEmpty() || tree.pending != null || !tree.isExpanded(path)); i++) {
            Thread.sleep(25);
        }
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        java.util.List<String> names = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            names.add(((RemoteEntry) ((javax.swing.tree.DefaultMutableTreeNode) root.getChildAt(i)).getUserObject()).getName());
        }
        assertTrue(names.containsAll(java.util.List.of("sub", "f.txt")), names.toString());
        assertEquals(names.size(), new java.util.HashSet<>(names).size(), names.toString());
        assertTrue(tree.isExpanded(path));
        assertTrue(tree.nodes.contains(top.path));
        assertFalse(top.isLeaf());
    }

    /**
     * Closes the message that the worker thread shows, and again until the worker is free: closed before
     * its modal loop began, the loop is not told to stop and keeps the worker, which every listing needs.
     */
    private static void closeDialog(java.util.Set<java.awt.Window> before) throws Exception {
        javax.swing.JDialog[] message = new javax.swing.JDialog[1];
        for (int i = 0; i < 400 && message[0] == null; i++) {
            Thread.sleep(25);
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (java.awt.Window window : java.awt.Window.getWindows()) {
                    if (window instanceof javax.swing.JDialog && window.isVisible() && !before.contains(window)
                            && ((javax.swing.JDialog) window).getContentPane().getComponentCount() > 0
                            && ((javax.swing.JDialog) window).getContentPane().getComponent(0) instanceof javax.swing.JOptionPane) {
                        message[0] = (javax.swing.JDialog) window;
                    }
                }
            });
        }
        assertNotNull(message[0], "no message shown");
        for (int i = 0; i < 10; i++) {
            javax.swing.SwingUtilities.invokeAndWait(message[0]::dispose);
            try {
                AppContext.worker.submit(() -> { }).get(1, java.util.concurrent.TimeUnit.SECONDS);
                return;
            } catch (java.util.concurrent.TimeoutException e) {
                // still held by the message's modal loop: closed again
            }
        }
        throw new AssertionError("the worker is still held by the message");
    }

    private static java.util.List<String> shown(FileBrowserPanel2 panel, String expected, boolean present) throws Exception {
        for (int i = 0; i < 200; i++) {
            java.util.List<String> names = new ArrayList<>();
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                for (int j = 0; j < panel.nodeView.getRowCount(); j++) {
                    names.add(String.valueOf(panel.nodeView.getValueAt(j, 0)));
                }
            });
            if (names.contains(expected) == present) {
                return names;
            }
            Thread.sleep(25);
        }
        throw new AssertionError(expected + (present ? " never shown" : " still shown"));
    }

    @Test
    @Timeout(60)
    void theBrowserOpensTheFolderTypedGoesBackAndShowsAFolderAgainOnceAFileIsDeleted() throws Exception {
        Path root = dir.resolve("browsed");
        Files.createDirectories(root.resolve("sub"));
        Files.writeString(root.resolve("x.txt"), "x");
        FileBrowserPanel2 panel = new FileBrowserPanel2(manager);
        for (String path : new String[] {root.toString(), root.resolve("sub").toString()}) {
            javax.swing.SwingUtilities.invokeAndWait(() -> {
                panel.pathField.setText(path + "/");
                for (java.awt.event.KeyListener keys : panel.pathField.getKeyListeners()) {
                    keys.keyPressed(new java.awt.event.KeyEvent(panel.pathField, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
                            java.awt.event.KeyEvent.VK_ENTER, '\n'));
                }
            });
            shown(panel, path.endsWith("sub") ? "x.txt" : "sub", path.endsWith("sub") ? false : true);
            assertEquals(path, panel.currentPath);
        }
        javax.swing.SwingUtilities.invokeAndWait(panel.backButton::doClick);
        assertTrue(shown(panel, "x.txt", true).contains("sub"));
        assertEquals(root.toString(), panel.currentPath);
        // a letter typed in the folder's table selects the entry whose name begins with it
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            for (java.awt.event.KeyListener keys : panel.nodeView.getKeyListeners()) {
                keys.keyPressed(new java.awt.event.KeyEvent(panel.nodeView, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
                        java.awt.event.KeyEvent.VK_UNDEFINED, 'x'));
            }
        });
        assertEquals("x.txt", panel.nodeView.getValueAt(panel.nodeView.getSelectedRow(), 0));

        FileEntry file = new FileEntry();
        file.setPath(root.resolve("x.txt").toString());
        new ErrorReportTask(panel, file).run();
        shown(panel, "x.txt", false);
        assertFalse(Files.exists(root.resolve("x.txt")));

        Files.writeString(root.resolve("sub/inside.txt"), "in");
        FileNode sub = manager.getItemInfo(root.resolve("sub").toString());
        TreeNodeMenu menu = new TreeNodeMenu(panel.tree, null, sub, new javax.swing.tree.DefaultMutableTreeNode(sub));
        ((javax.swing.JMenuItem) menu.getComponent(0)).doClick();
        shown(panel, "inside.txt", true);
    }

    @Test
    @Timeout(60)
    void aDoubleClickInTheTableOpensAFolderAnEditedNameRenamesAndTheRowMenuMakesAFolder() throws Exception {
        Path root = dir.resolve("table");
        Files.createDirectories(root.resolve("sub"));
        Files.writeString(root.resolve("old.txt"), "old");
        FileBrowserPanel2 panel = new FileBrowserPanel2(manager);
        panel.loadPathAsync(root.toString(), true, true);
        java.util.List<String> names = shown(panel, "sub", true);
        java.util.Set<java.awt.Window> before = new java.util.HashSet<>(java.util.List.of(java.awt.Window.getWindows()));
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            java.awt.Rectangle cell = panel.nodeView.getCellRect(names.indexOf("sub"), 1, false);
            java.awt.event.MouseEvent click = new java.awt.event.MouseEvent(panel.nodeView, java.awt.event.MouseEvent.MOUSE_RELEASED,
                    0, 0, cell.x + 2, cell.y + 2, 2, false, java.awt.event.MouseEvent.BUTTON1);
            for (java.awt.event.MouseListener mouse : panel.nodeView.getMouseListeners()) {
                mouse.mouseReleased(click);
            }
        });
        // the folder's path is its listing's, joined to the open folder's by a hidden string, blank
        assertEquals(((FileNode) panel.nodeView.getRecordAt(names.indexOf("sub"))).getPath(), panel.currentPath);
        // so it is not found, and the message that says so is closed
        closeDialog(before);

        panel.loadPathAsync(root.toString(), true, true);
        java.util.List<String> listed = shown(panel, "old.txt", true);
        javax.swing.SwingUtilities.invokeAndWait(() -> panel.nodeView.setValueAt("new.txt", listed.indexOf("old.txt"), 0));
        shown(panel, "new.txt", true);
        assertEquals("old", Files.readString(root.resolve("new.txt")));

        RowPopupMenu menu = new RowPopupMenu(panel.nodeView, panel.nodeView.model, panel.tree);
        new BackgroundTask2(new InputDialogListener2(menu), "made").run();
        shown(panel, "made", true);
        assertTrue(Files.isDirectory(root.resolve("made")));
    }

    @Test
    @Timeout(60)
    void anUploadGoesThroughTheTransferQueueWhoseTableShowsItsRowAndProgress() throws Exception {
        Path local = Files.writeString(dir.resolve("up.txt"), "upload");
        Path remote = Files.createDirectories(dir.resolve("up"));
        FileBrowserPanel2 panel = new FileBrowserPanel2(manager);
        DownloadJob job = panel.createTransfer(local.toFile(), dir.toString(), remote.toString(), false);
        for (int i = 0; i < 200 && job.getState() != DownloadJob.STATE_COMPLETE; i++) {
            Thread.sleep(25);
        }
        assertEquals("upload", Files.readString(remote.resolve("up.txt")));
        javax.swing.JTable table = AppContext.getInstance().getTransferQueue().createTable();
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            int row = table.getRowCount() - 1;
            assertEquals(job, table.getValueAt(row, 0));
            ProgressRowRenderer shown = (ProgressRowRenderer) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
            assertEquals(Helpers.abbreviate(local.toString()), shown.sizeLabel.getText());
            assertEquals(0, shown.progressBar.getValue());
            assertFalse(shown.progressBar.isBorderPainted());
        });
    }

    @Test
    @Timeout(60)
    void aClickOnAFolderInTheTreeListsItUnderItsNodeAndOpensIt() throws Exception {
        Path root = dir.resolve("tree");
        Files.createDirectories(root.resolve("leaf"));
        Files.writeString(root.resolve("f.txt"), "f");
        FileBrowserPanel2 panel = new FileBrowserPanel2(manager);
        panel.loadPathAsync(root.toString(), true, true);
        shown(panel, "leaf", true);
        javax.swing.tree.DefaultMutableTreeNode top = (javax.swing.tree.DefaultMutableTreeNode) panel.tree.getModel().getRoot();
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            java.awt.Rectangle row = panel.tree.getRowBounds(0);
            java.awt.event.MouseEvent click = new java.awt.event.MouseEvent(panel.tree, java.awt.event.MouseEvent.MOUSE_RELEASED,
                    0, 0, row.x + 2, row.y + 2, 1, false, java.awt.event.MouseEvent.BUTTON1);
            for (java.awt.event.MouseListener mouse : panel.tree.getMouseListeners()) {
                if (mouse instanceof TreeMouseHandler) {
                    mouse.mouseReleased(click);
                }
            }
        });
        // the children are added first, the node is expanded by a task posted after them
        com.EventThreadWait.until(5000, () -> top.getChildCount() >= 2 && panel.tree.isExpanded(0));
        java.util.List<String> children = new ArrayList<>();
        for (int i = 0; i < top.getChildCount(); i++) {
            children.add(top.getChildAt(i).toString());
        }
        assertTrue(children.contains("leaf") && children.contains("f.txt"), children.toString());
        assertTrue(panel.tree.isExpanded(0));
    }

    @Test
    @Timeout(60)
    void aFoldersMenuOpensThePermissionsDialogWithItsModeAndSetsTheOneChosen() throws Exception {
        Path file = Files.createDirectories(dir.resolve("mode"));
        Files.setPosixFilePermissions(file, java.nio.file.attribute.PosixFilePermissions.fromString("rw-r--r--"));
        FileBrowserPanel2 panel = new FileBrowserPanel2(manager);
        FileNode folder = new FileNode();
        folder.setPath(file.toString());
        TreeNodeMenu menu = new TreeNodeMenu(panel.tree, null, folder, new javax.swing.tree.DefaultMutableTreeNode(folder));
        javax.swing.SwingUtilities.invokeLater(((javax.swing.JMenuItem) menu.getComponent(2))::doClick);
        OptionsDialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(25);
            for (java.awt.Window window : java.awt.Window.getWindows()) {
                if (window instanceof OptionsDialog && window.isVisible()) {
                    dialog = (OptionsDialog) window;
                }
            }
        }
        assertNotNull(dialog, "the permissions dialog never shown");
        OptionsDialog shown = dialog;
        java.util.List<Boolean> boxes = new ArrayList<>();
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            for (com.TriStateCheckBox box : new com.TriStateCheckBox[] {shown.optionA, shown.optionB, shown.optionC,
                    shown.optionD, shown.optionE, shown.optionF, shown.optionG, shown.optionH, shown.optionI}) {
                boxes.add(box.isSelected());
            }
            shown.optionE.setChecked(true);
            shown.optionB.setChecked(false);
        });
        assertEquals(java.util.List.of(true, true, false, true, false, false, true, false, false), boxes);
        new ContextTaskListener(shown).actionPerformed(null);
        for (int i = 0; i < 200 && shown.isVisible(); i++) {
            Thread.sleep(25);
        }
        assertFalse(shown.isVisible(), "the permissions dialog never closed");
        assertEquals("r--rw-r--", java.nio.file.attribute.PosixFilePermissions.toString(Files.getPosixFilePermissions(file)));
    }

    @Test
    @Timeout(60)
    void aPermissionsChangeForAllAFolderHoldsShowsTheErrorOfAFailedListingAndChangesNothing() throws Exception {
        Path folder = Files.createDirectories(dir.resolve("deep"));
        Files.createDirectories(folder.resolve("inner"));
        Files.setPosixFilePermissions(folder, java.nio.file.attribute.PosixFilePermissions.fromString("rwxr-xr-x"));
        FileNode node = new FileNode();
        node.setPath(folder.toString());
        FileBrowserPanel2 panel = new FileBrowserPanel2(manager);
        java.util.Set<java.awt.Window> before = new java.util.HashSet<>(java.util.Arrays.asList(java.awt.Window.getWindows()));
        javax.swing.SwingUtilities.invokeLater(() -> new OptionsDialog(panel, new ArrayList<>(java.util.List.of(node)), null));
        OptionsDialog[] dialog = new OptionsDialog[1];
        for (int i = 0; i < 200 && dialog[0] == null; i++) {
            Thread.sleep(25);
            javax.swing.SwingUtilities.invokeAndWait(() -> java.util.Arrays.stream(java.awt.Window.getWindows())
                    .filter(w -> w instanceof OptionsDialog && w.isVisible()).forEach(w -> dialog[0] = (OptionsDialog) w));
        }
        assertNotNull(dialog[0], "the permissions dialog never shown");
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            dialog[0].toggleBox.setSelected(true);
            dialog[0].optionE.setChecked(true);
        });
        // the listing joins the folder's path and its entries' names with a blank separator, so it fails
        new ContextTaskListener(dialog[0]).actionPerformed(null);
        closeDialog(before);
        assertTrue(dialog[0].isVisible());
        assertEquals("rwxr-xr-x", java.nio.file.attribute.PosixFilePermissions.toString(Files.getPosixFilePermissions(folder)));
        javax.swing.SwingUtilities.invokeAndWait(dialog[0]::dispose);
    }

    @Test
    @Timeout(60)
    void importedFilesAreCopiedAsideUploadedToTheFolderThenTheCopyGoesAndTheDialogCloses() throws Exception {
        Path local = dir.resolve("local");
        Files.createDirectories(local.resolve("docs/deep"));
        Files.writeString(local.resolve("docs/deep/a.txt"), "alpha");
        Files.writeString(local.resolve("b.txt"), "beta");
        Path remote = Files.createDirectories(dir.resolve("remote"));
        Config4.localDir = Files.createDirectories(dir.resolve("aside")).toString();
        FileBrowserPanel2 panel = new FileBrowserPanel2(manager);
        String aside = FileBrowserPanel2.buildTimestampedName(local.toString());
        ImportLogDialog[] dialog = new ImportLogDialog[1];
        javax.swing.SwingUtilities.invokeAndWait(() -> dialog[0] = new ImportLogDialog(null, panel));
        new DelayedCallTask(panel, dialog[0], new ArrayList<>(java.util.List.of(local.resolve("docs").toFile(), local.resolve("b.txt").toFile())),
                local.toString(), remote.toString(), aside).run();
        Path sent = remote.resolve(Path.of(aside).getFileName());
        for (int i = 0; i < 200 && (Files.exists(Path.of(aside)) || dialog[0].isVisible()); i++) Thread.sleep(50);
        assertEquals("alpha", Files.readString(sent.resolve("docs/deep/a.txt")));
        assertEquals("beta", Files.readString(sent.resolve("b.txt")));
        assertFalse(Files.exists(Path.of(aside)));
        assertFalse(dialog[0].isVisible());
        assertTrue(dialog[0].logArea.getText().contains("b.txt"));
    }

    @Test
    void aTerminalWhoseHostIsNotConnectedShowsAConnectButtonThatConnectsIt() throws Exception {
        com.Document2 document = new com.Document2(new com.Editor(80, 24, 100));
        java.awt.Component button = document.getComponent(document.getComponentCount() - 1);
        int port;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        com.ActionHost closed = new com.SessionFactory().createHost(System.getProperty("user.name"), "127.0.0.1", port, manager, null, 1000);
        closed.setRenderer(document);
        assertThrows(Exception.class, document::start);
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        assertTrue(button.isVisible());

        assertNotNull(Config4.defaultDirectory);
        String realHome = System.getProperty("user.home");
        System.setProperty("user.home", dir.resolve("home").toString());
        com.ActionHost host;
        try {
            host = new com.SessionFactory().createHost(System.getProperty("user.name"), "127.0.0.1", server.port, manager, null, 10000);
            host.setLoginPrompt(new LoginPrompt() {
                @Override
                public boolean promptYesNo(String message) {
                    return true;
                }
            });
            host.setRenderer(document);
            javax.swing.SwingUtilities.invokeAndWait(((javax.swing.JButton) button)::doClick);
        } finally {
            System.setProperty("user.home", realHome);
        }
        javax.swing.SwingUtilities.invokeAndWait(() -> { });
        assertTrue(host.isConnected());
        assertFalse(button.isVisible());
        host.disconnect();
    }
}
