package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The file chooser's file table and tile list: a folder's files, folders first, and a name edited in place renames its file; its browser, whose Delete key deletes the folder selected in its tree. */
class FileChooserTest {

    @TempDir
    Path folder;

    @Test
    void fileTableListsAFolderAndRenamesAFileInPlace() throws Exception {
        Files.writeString(folder.resolve("b.txt"), "b");
        Files.writeString(folder.resolve("A.log"), "a");
        Files.createDirectory(folder.resolve("z"));
        FileTable[] table = new FileTable[1];
        SwingUtilities.invokeAndWait(() -> {
            table[0] = new FileTable();
            table[0].setDirectory(folder.toFile());
            assertEquals(List.of("z", "A.log", "b.txt"), List.of(name(table[0], 0), name(table[0], 1), name(table[0], 2)));

            table[0].selectFile(folder.resolve("b.txt").toFile());
            assertEquals(folder.resolve("b.txt").toFile(), table[0].getSelectedFile());
            assertTrue(table[0].editSelectedFile());
            JTextField field = (JTextField) table[0].getEditorComponent();
            assertEquals("b", field.getSelectedText());
            field.setText("c.txt");
            table[0].stopEditing();
            table[0].refresh();
        });
        assertFalse(Files.exists(folder.resolve("b.txt")));
        assertEquals("b", Files.readString(folder.resolve("c.txt")));
        assertEquals("c.txt", name(table[0], 2));
    }

    @Test
    void thePathBarTakesTheFolderTypedOrOneAboveAndGoesBackToTheOneGivenForNone() throws Exception {
        java.nio.file.Path sub = Files.createDirectories(folder.resolve("sub"));
        SwingUtilities.invokeAndWait(() -> {
            ChooserSettings2 bar = new ChooserSettings2(sub.toFile());
            assertEquals(sub.toString(), bar.textField.getText());
            // Enter takes the folder typed, and one that is not there gives the folder given back
            for (String typed : new String[] {folder.toString(), folder.resolve("none").toString()}) {
                bar.textField.setText(typed);
                KeyEvent enter = new KeyEvent(bar.textField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
                java.util.Arrays.stream(bar.textField.getKeyListeners()).forEach(listener -> listener.keyPressed(enter));
                assertEquals(typed.endsWith("none") ? sub.toFile() : folder.toFile(), bar.getFolder());
            }
            // the menu lists the folders above; choosing one takes it
            javax.swing.JMenuItem up = (javax.swing.JMenuItem) bar.panel.getComponent(0);
            assertEquals(folder.toString(), up.getText());
            up.doClick();
            assertEquals(folder.toFile(), bar.getFolder());
        });
    }

    @Test
    void aFileFieldShowsTheFileChosenAndOffersTheFilesChosenBefore() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FileFilterHolder holder = new FileFilterHolder();
            java.io.File a = folder.resolve("a").toFile();
            java.io.File b = folder.resolve("b").toFile();
            javax.swing.JFrame frame = new javax.swing.JFrame();
            frame.add(holder);
            frame.pack();
            frame.setVisible(true);
            holder.handleFile(a);
            holder.handleFile(b);
            assertEquals(b.getPath(), holder.field.getText());
            javax.swing.JPopupMenu menu = holder.button.getComponentPopupMenu();
            menu.show(holder.button, 0, 0);
            assertEquals(2, menu.getComponentCount());
            ((javax.swing.JMenuItem) menu.getComponent(1)).doClick();
            menu.setVisible(false);
            assertEquals(a, holder.getFile());
            assertEquals(List.of(a, b), holder.recent);
            frame.dispose();
        });
    }

    @Test
    void theWheelOverAStripOfFilesScrollsItSideways() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FileList2 list = new FileList2();
            List<java.io.File> files = new java.util.ArrayList<>();
            for (int i = 0; i < 20; i++) {
                files.add(folder.resolve("file" + i).toFile());
            }
            list.openFiles(files);
            list.setSize(120, 60);
            list.doLayout();
            list.getViewport().doLayout();
            list.strip.setSize(list.strip.getPreferredSize());
            int before = list.strip.getVisibleRect().x;
            java.awt.event.MouseWheelEvent wheel = new java.awt.event.MouseWheelEvent(list,
                    java.awt.event.MouseEvent.MOUSE_WHEEL, 0, 0, 10, 10, 0, false,
                    java.awt.event.MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1);
            for (java.awt.event.MouseWheelListener listener : list.getMouseWheelListeners()) {
                if (listener instanceof WheelScrollListener) {
                    listener.mouseWheelMoved(wheel);
                }
            }
            assertEquals(before + 25, list.strip.getVisibleRect().x);
        });
    }

    @Test
    void tileListShowsAFolderLoadsTheIconsAndRenamesAFileInPlace() throws Exception {
        Files.writeString(folder.resolve("b.txt"), "b");
        Files.createDirectory(folder.resolve("z"));
        Files.writeString(folder.resolve(".hidden"), "h");
        FileList[] list = new FileList[1];
        FileEntry2[] entry = new FileEntry2[1];
        SwingUtilities.invokeAndWait(() -> {
            list[0] = new FileList();
            list[0].setCurrentDirectory(folder.toFile());
            list[0].setEditable(true);
            assertEquals(List.of(folder.resolve("z").toFile(), folder.resolve("b.txt").toFile()),
                    list[0].getFileModel().getEntries().stream().map(FileEntry2::getFile).toList());
            entry[0] = list[0].getFileModel().getEntries().get(1);
            list[0].getCellRenderer().getListCellRendererComponent(list[0], entry[0], 1, false, false);
            assertEquals("b.txt", list[0].getFileRenderer().getTextLabel().getText());
            assertEquals("1 bytes", list[0].getFileRenderer().getSizeLabel().getText());

            list[0].setSelectedFile(folder.resolve("b.txt").toFile());
            KeyEvent f2 = new KeyEvent(list[0], KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);
            java.util.Arrays.stream(list[0].getKeyListeners()).forEach(listener -> listener.keyReleased(f2));
            assertEquals(1, list[0].getSuppressedTextIndex());
            JTextField field = (JTextField) java.util.Arrays.stream(list[0].getComponents())
                    .filter(JTextField.class::isInstance).findFirst().get();
            assertEquals("b", field.getSelectedText());
            field.setText("c.txt");
            list[0].stopEditing();
            assertEquals(List.of(folder.resolve("c.txt").toFile()), list[0].getSelectedFiles());
            assertEquals(-1, list[0].getSuppressedTextIndex());
        });
        assertEquals("b", Files.readString(folder.resolve("c.txt")));
        for (int i = 0; i < 100 && (entry[0].getIcon() == null || entry[0].isLoadPending()); i++) {
            Thread.sleep(50);
        }
        assertTrue(entry[0].isIconLoaded());
        assertFalse(entry[0].isLoadPending());
    }

    @Test
    void browserListsTheFolderChosenInTheTreeThroughTheChosenFilterAndTakesTheFilePickedInTheTable() throws Exception {
        Files.writeString(folder.resolve("a.txt"), "a");
        List<File> heard = new java.util.ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            FileChooserPanel panel = new FileChooserPanel();
            panel.setSelectionListener(heard::add);
            panel.tree.selectFile(folder.toFile());
            assertEquals(folder.toFile(), panel.table.getDirectory());
            assertEquals(1, panel.table.getRowCount());
            javax.swing.tree.TreePath shown = panel.tree.getSelectionPath();
            assertEquals(FileNames2.getDisplayName(folder.toFile()), ((javax.swing.JLabel) panel.tree.getCellRenderer().getTreeCellRendererComponent(panel.tree,
                    shown.getLastPathComponent(), true, false, false, 0, false)).getText());

            panel.addFileFilter(new com.icons.FileFilterBase() {
                @Override
                public boolean accept(File file) {
                    return file.getName().endsWith(".md");
                }
            });
            assertEquals(0, panel.table.getRowCount());
            panel.setSelection(null);
            assertEquals(1, panel.table.getRowCount());

            panel.table.selectFile(folder.resolve("a.txt").toFile());
            assertEquals(folder.resolve("a.txt").toFile(), panel.getFile());
            assertEquals(panel.getFile(), heard.get(heard.size() - 1));
            assertTrue(panel.isAllowed());
            panel.table.editSelectedFile();
            assertFalse(panel.isAllowed());
        });
    }

    @Test
    void deleteKeyDeletesTheFolderSelectedInTheTreeOnceConfirmedAndSelectsTheNext() throws Exception {
        for (String name : new String[] {"a", "b", "c"}) {
            Files.createDirectories(folder.resolve(name).resolve("inner"));
        }
        FileChooserPanel[] panel = new FileChooserPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new FileChooserPanel());
        deleteInTree(panel[0], "b", JOptionPane.NO_OPTION);
        assertTrue(folder.resolve("b").toFile().exists());

        deleteInTree(panel[0], "b", JOptionPane.YES_OPTION);
        assertFalse(folder.resolve("b").toFile().exists());
        assertEquals(folder.resolve("c").toFile(), panel[0].tree.getSelectedFile());
        assertEquals(2, panel[0].tree.getSelectedNode().getParent().getChildCount());

        deleteInTree(panel[0], "c", JOptionPane.YES_OPTION);
        assertEquals(folder.resolve("a").toFile(), panel[0].tree.getSelectedFile());
        deleteInTree(panel[0], "a", JOptionPane.YES_OPTION);
        assertEquals(folder.toFile(), panel[0].tree.getSelectedFile());
    }

    @Test
    void aFolderDroppedOnTheTreeIsShownAndSelectedUnlessTheTreeIsDisabled() throws Exception {
        Files.createDirectories(folder.resolve("d").resolve("e"));
        File dropped = folder.resolve("d").resolve("e").toFile();
        java.awt.datatransfer.Transferable files = new java.awt.datatransfer.Transferable() {
            public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() {
                return new java.awt.datatransfer.DataFlavor[] {java.awt.datatransfer.DataFlavor.javaFileListFlavor};
            }
            public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor flavor) {
                return flavor.equals(java.awt.datatransfer.DataFlavor.javaFileListFlavor);
            }
            public Object getTransferData(java.awt.datatransfer.DataFlavor flavor) {
                return List.of(dropped);
            }
        };
        SwingUtilities.invokeAndWait(() -> {
            FileTree tree = new FileTree();
            tree.setEnabled(false);
            assertFalse(tree.getTransferHandler().importData(new javax.swing.TransferHandler.TransferSupport(tree, files)));
            tree.setEnabled(true);
            assertTrue(tree.getTransferHandler().importData(new javax.swing.TransferHandler.TransferSupport(tree, files)));
            assertEquals(dropped, tree.getSelectedFile());
        });
    }

    @Test
    void aFileNewToAFolderTheTreeHasReadIsAddedInItsPlaceOnce() throws Exception {
        Files.writeString(folder.resolve("a.txt"), "a");
        Files.writeString(folder.resolve("c.txt"), "c");
        Files.createDirectory(folder.resolve("z"));
        SwingUtilities.invokeAndWait(() -> {
            FileTree tree = new FileTree();
            tree.setDisplayMode(1);
            tree.selectFile(folder.toFile());
            FileNode node = tree.getSelectedNode();
            new FileLoadTask(tree, folder.resolve("c.txt").toFile()).run();
            tree.expandPath(tree.getSelectionPath());
            try {
                Files.writeString(folder.resolve("b.txt"), "b");
                Files.writeString(folder.resolve(".hidden"), "h");
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            for (String name : new String[] {"b.txt", "b.txt", ".hidden"}) {
                new FileLoadTask(tree, folder.resolve(name).toFile()).run();
            }
            List<String> names = new java.util.ArrayList<>();
            for (int i = 0; i < node.getChildCount(); i++) {
                names.add(node.getChildAt(i).getFile().getName());
            }
            assertEquals(List.of("z", "a.txt", "b.txt", "c.txt"), names);
        });
    }

    /** Selects the folder in the tree, presses Delete and gives the confirm dialog the answer. */
    private void deleteInTree(FileChooserPanel panel, String name, int answer) throws Exception {
        SwingUtilities.invokeAndWait(() -> panel.tree.selectFile(folder.resolve(name).toFile()));
        // the confirm dialog is the yes/no question in a window that was not showing before the key
        List<Window> before = List.of(Window.getWindows());
        SwingUtilities.invokeLater(() -> panel.tree.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)).actionPerformed(null));
        JOptionPane[] confirm = new JOptionPane[1];
        for (int i = 0; i < 200 && confirm[0] == null; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    JOptionPane pane = window.isShowing() && !before.contains(window) ? optionPaneIn(window) : null;
                    if (pane != null && pane.getOptionType() == JOptionPane.YES_NO_OPTION && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                        confirm[0] = pane;
                    }
                }
            });
        }
        assertNotNull(confirm[0], "no confirm dialog shown");
        JOptionPane dialog = confirm[0];
        SwingUtilities.invokeAndWait(() -> dialog.setValue(answer));
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static JOptionPane optionPaneIn(Container container) {
        for (java.awt.Component child : container.getComponents()) {
            JOptionPane found = child instanceof JOptionPane ? (JOptionPane) child : child instanceof Container ? optionPaneIn((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String name(FileTable table, int row) {
        return ((File) table.getValueAt(row, 0)).getName();
    }

    @Test
    void aFolderWindowMakesANewFolderInTheFolderChosenAndSelectsIt() throws Exception {
        Files.createDirectories(folder.resolve("parent"));
        SwingUtilities.invokeAndWait(() -> {
            CacheWindow window = new CacheWindow(null);
            window.fileTree.selectFile(folder.resolve("parent").toFile());
            assertEquals(folder.resolve("parent").toFile(), window.getDirectory());
            window.newFolder.doClick();
            File[] made = folder.resolve("parent").toFile().listFiles();
            assertEquals(1, made.length);
            assertTrue(made[0].isDirectory());
            assertEquals(made[0], window.fileTree.getSelectedFile());
            window.dispose();
        });
    }

    @Test
    void aFolderButtonListsItsFilesAndAPressPicksOneAndApprovesIfAsked() throws Exception {
        Files.writeString(folder.resolve("b.txt"), "b");
        Files.writeString(folder.resolve("a.log"), "a");
        SwingUtilities.invokeAndWait(() -> {
            FileSettings picker = new FileSettings();
            int[] approved = new int[1];
            picker.approve.addActionListener(e -> approved[0]++);
            picker.addFolder(folder.toFile()).doClick();
            assertEquals(2, picker.list.getModel().getSize());
            picker.nameOption = false;
            Object first = picker.list.getModel().getElementAt(0);
            assertEquals(FileNames2.formatName(FileNames2.getDisplayName((File) first), false), ((javax.swing.JLabel) picker.list.getCellRenderer()
                    .getListCellRendererComponent(picker.list, first, 0, false, false)).getText());
            picker.setApproveOnClick(true);
            picker.list.setSelectedIndex(1);
            java.awt.event.MouseEvent press = new java.awt.event.MouseEvent(picker.list, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
            for (java.awt.event.MouseListener l : picker.list.getMouseListeners()) {
                if (l instanceof FileListMouseListener) l.mousePressed(press);
            }
            assertEquals(picker.list.getSelectedValue(), picker.getSelectedFile());
            assertEquals(((File) picker.list.getSelectedValue()).getName(), picker.nameField.getText());
            assertEquals(1, approved[0]);
        });
    }
}
