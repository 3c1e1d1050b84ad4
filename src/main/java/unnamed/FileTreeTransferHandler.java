package unnamed;

import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import com.FileArrays;

/**
 * Transfer handler for the file tree (JTree).
 * Handles dropping FileEntry and FileNode nodes, transferred objects and external file lists.
 */
public class FileTreeTransferHandler extends TransferHandler {

    private static final long serialVersionUID = -1772326571493379629L;
    DataFlavor nodesFlavor;
    DataFlavor objectFlavor;
    DefaultMutableTreeNode[] draggedNodes;
    FileTree tree;
    DataFlavor[] supportedFlavors = new DataFlavor[1];
    DefaultMutableTreeNode dragNode;
    private static final String[] STRINGS;

    // Decodes the string table.
    static {
        String[] decoded = new String[11];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0002';
        int pos = -1;
        outer:
        while (true) {
            int key = 104;
            pos++;
            String chunk = encoded.substring(pos, Math.min(pos + chunkLength, encoded.length()));
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    int mask;
                    switch (j % 7) {
                        case 0:
                            mask = 54;
                            break;
                        case 1:
                            mask = 19;
                            break;
                        case 2:
                            mask = 9;
                            break;
                        case 3:
                            mask = 100;
                            break;
                        case 4:
                            mask = 37;
                            break;
                        case 5:
                            mask = 93;
                            break;
                        default:
                            mask = 112;
                            break;
                    }
                    chars[j] = (char) (chars[j] ^ (key ^ mask));
                }
                String value = new String(chars).intern();
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(pos);
                            break;
                        }
                        STRINGS = decoded;
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(pos);
                            continue outer;
                        }
                        encoded = "";
                        encodedLength = "".length();
                        chunkLength = '\u0006';
                        pos = -1;
                        break;
                }
                key = 93;
                pos++;
                chunk = encoded.substring(pos, Math.min(pos + chunkLength, encoded.length()));
                stage = 0;
            }
        }
    }

    public FileTreeTransferHandler(FileTree tree) {
        this.tree = tree;
        try {
            String mimeType = STRINGS[4] + DefaultMutableTreeNode[].class.getName() + "";
            nodesFlavor = new DataFlavor(mimeType);
            supportedFlavors[0] = nodesFlavor;
            String jvmMime2 = STRINGS[5] + Object.class.getName() + "";
            objectFlavor = new DataFlavor(jvmMime2);
        } catch (ClassNotFoundException e) {
            Logger2.log(STRINGS[6] + e.getMessage());
        }
    }

    /**
     * Determines whether a transfer is allowed based on source/target compatibility.
     */
    public boolean canImport(TransferHandler.TransferSupport support) {

        if (!support.isDrop()) {
            return false;
        }

        support.setShowDropLocation(true);

        if (support.isDataFlavorSupported(nodesFlavor) && support.isDataFlavorSupported(objectFlavor)
                && !support.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
            return false;
        }

        JTree.DropLocation dropLocation = (JTree.DropLocation) support.getDropLocation();
        TreePath dest = dropLocation.getPath();
        boolean isOnto = (dropLocation.getChildIndex() > -1) ? true : false;
        if (dragNode != null) {
            TreePath oldPath = new TreePath(dragNode.getPath());
            if (oldPath.isDescendant(dest)) {
            }
            if (dest != null
                    && dest.isDescendant(oldPath)
                    && oldPath.getParentPath().equals(dest)
                    && (dropLocation.getChildIndex() == dragNode.getParent().getIndex(
                    dragNode) || dropLocation.getChildIndex() == dragNode.getParent()
                    .getIndex(dragNode) + 1)) {
                return false;
            } else {
                Class srcClass = dragNode.getUserObject().getClass();
                JTree.DropLocation dl = (JTree.DropLocation) support.getDropLocation();
                int index = dl.getChildIndex();
                DefaultMutableTreeNode dest2 = (DefaultMutableTreeNode) dl.getPath().getLastPathComponent();
                Class destClass = dest2.getUserObject().getClass();
                if (srcClass.equals(FileNode.class) && destClass.equals(FileEntry.class)) {
                    return false;
                }
                if (srcClass.equals(FileEntry.class) && destClass.equals(FileEntry.class)) {
                    return false;
                }
                if (oldPath.getParentPath().equals(dest)
                        && ((srcClass.equals(FileEntry.class) && destClass
                        .equals(FileNode.class)) || (srcClass.equals(FileNode.class) && destClass
                        .equals(FileNode.class)))
                        && index == -1) {
                }
                if (oldPath.equals(dest)) {
                    return false;
                }
                if (destClass.equals(FileNode.class) || destClass.equals(FileEntry.class)) {
                    // Allow
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Creates a new node holding the same user object, used in createTransferable.
     */
    private DefaultMutableTreeNode copyNode(TreeNode node) {
        DefaultMutableTreeNode source = (DefaultMutableTreeNode) node;
        DefaultMutableTreeNode target = new DefaultMutableTreeNode();
        target.setUserObject(source.getUserObject());
        return target;
    }

    protected Transferable createTransferable(JComponent c) {
        boolean isMulti = FileTree.isMultiSelect();
        JTree tree = (JTree) c;
        TreePath[] paths = tree.getSelectionPaths();   // paths to all selected nodes

        if (paths != null) {

            // Make up a node array of copies for transfer and another of the original nodes.
            List<DefaultMutableTreeNode> copies = new ArrayList<DefaultMutableTreeNode>();
            List<DefaultMutableTreeNode> toRemove = new ArrayList<DefaultMutableTreeNode>();
            dragNode = (DefaultMutableTreeNode) paths[0].getLastPathComponent();
            DefaultMutableTreeNode temp = copyNode(dragNode);
            copies.add(temp);
            toRemove.add(dragNode);

            for (int i = 1; i < paths.length && isMulti; i++) {
                DefaultMutableTreeNode next = (DefaultMutableTreeNode) paths[i].getLastPathComponent();
                // Do not allow higher level nodes to be added to list.
                if (next.getLevel() < dragNode.getLevel() && isMulti) {
                    break;
                } else if (next.getLevel() > dragNode.getLevel()) { // child node
                    temp.add(copyNode(next));
                    if (!isMulti) {
                        copies.add(copyNode(next));
                        toRemove.add(next);
                    }
                } else {
                    copies.add(copyNode(next));
                    toRemove.add(next);
                }
            }

            DefaultMutableTreeNode[] nodes = copies.toArray(new DefaultMutableTreeNode[copies.size()]);

            DefaultMutableTreeNode[] dNodes = toRemove
                    .toArray(new DefaultMutableTreeNode[toRemove.size()]);

            // The original nodes are kept for later use.
            draggedNodes = dNodes;
            return new TreeNodeTransferable2(this, nodes);
        }
        return null;
    }

    /**
     * Called after completion of a DnD operation. Nothing is removed from the tree here.
     */
    protected void exportDone(JComponent c, Transferable data, int action) {
        if ((action & MOVE) == MOVE) {
            DefaultTreeModel model = (DefaultTreeModel) ((JTree) c).getModel();
        }
    }

    /**
     * This TransferHandler accepts MOVE as a drag action.
     *
     * @return MOVE
     */
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    /**
     * Called as a result of a completed DnD operation. Imports dragged tree nodes,
     * transferred FileNode and FileEntry objects, or a list of external files at
     * the drop location.
     */
    public boolean importData(TransferHandler.TransferSupport support) {

        boolean stop = FileTree.isModifierHeld();

        if (!canImport(support)) {
            return false;
        }

        FileTree tree = this.tree;
        JTree.DropLocation dl = (JTree.DropLocation) support.getDropLocation();
        Point dropPoint = dl.getDropPoint();
        int index = dl.getChildIndex();
        DefaultMutableTreeNode dest = (DefaultMutableTreeNode) dl.getPath().getLastPathComponent();
        tree.setDropPoint(dropPoint);

        DefaultMutableTreeNode dest2 = tree.nodeAt(dropPoint);
        FileBrowserPanel2 panel = tree.getListener();
        boolean isDrop = index > -1 ? true : false;

        if (dest2 != null) {
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) dest2.getParent();
            Object obj = dest2.getUserObject();
            tree.collapsePath(new TreePath(dest2.getPath()));
        }

        TreeNodeModel2 model = (TreeNodeModel2) tree.getModel();

        DefaultMutableTreeNode node = null;
        Transferable t = support.getTransferable();
        DataFlavor fl = t.getTransferDataFlavors()[0];

        DataFlavor[] flavors = t.getTransferDataFlavors();
        for (DataFlavor flavor : flavors) {
            try {
                t.getTransferData(flavor);
            } catch (UnsupportedFlavorException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (stop) {
                break;
            }
        }
        Window win = SwingUtilities.windowForComponent(tree);

        if (fl.equals(nodesFlavor)) {

            //MOVE (local) case
            if (dragNode != null) {
                if (dragNode.getUserObject().getClass().equals(FileEntry.class)) {

                    FileEntry entry = (FileEntry) dragNode.getUserObject();
                    String oldFilePath = entry.getFile().getAbsolutePath();
                    String oldParentPath = entry.getFile().getParentFile().getAbsolutePath();

                    tree.getPathBounds(tree.getPathForLocation(dl.getDropPoint().x, dl.getDropPoint().y));

                    FileNode parentNode = (FileNode) dest.getUserObject();
                    // newFPath is the new absolute path of the moved file.
                    String newFPath = parentNode.getFolder().getAbsolutePath() + File.separator + entry.getFile().getName();
                    File newFile = new File(newFPath);

                    DefaultMutableTreeNode oldParent = tree.folderNode(oldParentPath);
                    model.removeNodeFromParent(dragNode);
                    FileNode fnode = (FileNode) oldParent.getUserObject();
                    fnode.setPath(oldFilePath);
                    tree.refresh(oldFilePath);
                    if (!oldParentPath.equals(parentNode.getFolder().getAbsolutePath())) {
                        Updater2.copyFile(entry.getFile(), newFile);
                        entry.getFile().delete();
                    }
                    FileEntry newEntry = new FileEntry();
                    newEntry.setPath(newFile.getPath());
                    newEntry.setName(newFile.getName());

                    parentNode.files.add(newEntry);

                    //Add file to projects
                    try {
                        AppContext.getInstance().getProjects().add(newFPath);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    DefaultMutableTreeNode realNode = new DefaultMutableTreeNode(newEntry);

                    //Add node to tree
                    tree.addNode(realNode, newEntry);

                    if (!oldParentPath.equals(parentNode.getFolder().getAbsolutePath())) {
                        index = dl.getChildIndex();
                        if (index == (-1)) { // DropMode.ON
                            index = 0;
                        }
                    }

                    model.insertNodeInto(realNode, dest, index);
                    // Get the path where the file was saved
                    String savePath = new File(newFPath).getParentFile().getAbsolutePath();
                    tree.folderNode(savePath);

                    TreePath treePath = new TreePath(dest.getPath());
                    tree.expandPath(treePath);
                    tree.setSelectionPath(new TreePath(realNode.getPath()));
                } else if (dragNode.getUserObject().getClass().equals(FileNode.class)) {
                    FileNode sourceNode = (FileNode) dragNode.getUserObject();
                    FileNode destNode = (FileNode) dest.getUserObject();
                    int ans = JOptionPane.showConfirmDialog(win, STRINGS[1] + sourceNode.getName() + STRINGS[8] + destNode.getName() + "", STRINGS[2], JOptionPane.OK_CANCEL_OPTION);
                    if (ans == JOptionPane.YES_OPTION) {
                        FileCopyTask2 task = new FileCopyTask2(this, tree, sourceNode, destNode);
                        AppContext.taskQueue.submit(task);
                    }
                }
                return true;
            }
        } else if (fl.equals(objectFlavor)) {
            // COPY (remote to local) case
            Object[] data = null;
            try {
                data = (Object[]) t.getTransferData(objectFlavor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Object[] arr = data;
            for (Object item : arr) {
                boolean isFolder = item.getClass().equals(FileNode.class);
                if (stop) {
                    return isFolder;
                }
                if (isFolder) {
                    FileNode src = (FileNode) item;
                    FileNode dest3 = (FileNode) dest.getUserObject();
                    TransferManager manager = tree.getTransferManager();
                    String type = FileArrays.namePart(src.getName(), false);
                    int ans = JOptionPane.showConfirmDialog(win, STRINGS[7] + src.getName() + STRINGS[9] + dest3.getName() + "", STRINGS[0], JOptionPane.OK_CANCEL_OPTION);
                    if (ans == JOptionPane.YES_OPTION) {
                        CopyTask task = new CopyTask(this, manager, src, dest3, type, tree);
                        AppContext.taskQueue.submit(task);
                    }
                } else if (item.getClass().equals(FileEntry.class)) {
                    FileEntry src = (FileEntry) item;
                    FileNode dest3 = (FileNode) dest.getUserObject();
                    TransferManager manager = tree.getTransferManager();
                    String type = FileArrays.namePart(src.getAbsolutePath(), false);
                    int ans = JOptionPane.showConfirmDialog(win, STRINGS[3] + src.getAbsolutePath() + STRINGS[9] + dest3.getName() + "", STRINGS[0], JOptionPane.OK_CANCEL_OPTION);
                    if (ans == JOptionPane.YES_OPTION) {
                        ExportTask2 task = new ExportTask2(this, manager, src, dest3, type, tree);
                        AppContext.taskQueue.submit(task);
                    }
                }
            }

        } else if (fl.equals(DataFlavor.javaFileListFlavor)) {
            // Case of importing external files
            List<File> data = null;
            try {
                data = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
            } catch (UnsupportedFlavorException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            for (File file : data) {
                Logger2.log(STRINGS[10] + file.getAbsolutePath());
                if (stop) {
                    break;
                }
            }

            String path8 = null;
            ArrayList<File> dirs = new ArrayList<File>();
            ArrayList<File> files = new ArrayList<File>();
            String destName = ((FileNode) dest.getUserObject()).getPath();
            for (File file : data) {
                path8 = file.getParent();

                boolean isDirectory = file.isDirectory();
                if (stop) {
                    break;
                }

                if (isDirectory) {
                    dirs.add(new File(file.getPath()));

                    // Sort everything below the folder into folders and files
                    List<File> below = new ArrayList<File>();
                    try {
                        below = Helpers.listFiles(file.getPath());
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    for (File child : below) {
                        if (child.isDirectory()) {
                            dirs.add(child);
                        } else {
                            files.add(child);
                        }
                        if (stop) {
                            break;
                        }
                    }

                } else if (file.isFile()) {
                    files.add(new File(file.getPath()));
                }
                if (stop) {
                    break;
                }
            }

            boolean isDirUnnamed = AppContext.getInstance().getConfig().isEnabled();
            if (isDirUnnamed && AppContext.getInstance().getOptions().isActive()) {
                ImportLogDialog dialog = new ImportLogDialog(SwingUtilities.getWindowAncestor(panel), panel);
                NamedTask task = new NamedTask(this, path8, dialog, data, destName);
                AppContext.taskQueue.submit(task);
            } else {
                FileImportTask task = new FileImportTask(this, dirs, panel, path8, destName, files);

                AppContext.taskQueue.submit(task);
            }

            return true;
        }

        return true;
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
