package unnamed;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

public class TableRowTransferHandler extends TransferHandler {
    private final static String[] strings;
    private static final long serialVersionUID = -8712203802451962362L;
    DataFlavor objectArrayFlavor;
    DataFlavor internalFlavor;

    // decodes the string table: each chunk is prefixed by its length and xor-ed with a salt and a 7-value key
    static {
        String[] decoded = new String[5];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0005';
        int pos = -1;
        int salt = 23;
        boolean secondPart = false;
        while (true) {
            pos++;
            char[] chars = data.substring(pos, Math.min(pos + chunkLength, data.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 108;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 104;
                    break;
                case 4:
                    key = 14;
                    break;
                case 5:
                    key = 57;
                    break;
                default:
                    key = 110;
                    break;
                }
                chars[k] = (char) (chars[k] ^ (salt ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) < dataLength) {
                chunkLength = data.charAt(pos);
            } else if (secondPart) {
                break;
            } else {
                secondPart = true;
                data = "";
                dataLength = "".length();
                chunkLength = '2';
                pos = -1;
                salt = 79;
            }
        }
        strings = decoded;
    }

    public TableRowTransferHandler() {
        String mime = strings[4] + Object.class.getName() + "";
        try {
            objectArrayFlavor = new DataFlavor(mime);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            internalFlavor = new DataFlavor(strings[3]);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canImport(TransferSupport support) {

        DataTable local;

        Component c = support.getComponent();

        if (c.getClass().equals(JScrollPane.class)) {
            JScrollPane test = (JScrollPane) support.getComponent();
            local = (DataTable) test.getViewport().getView();
            ResultTableModel4 tableModel = (ResultTableModel4) local.getModel();
            support.getDropLocation();
            if (support.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                return true;
            }
        } else if (c.getClass().equals(JScrollPane.class)) {
            // same test as the branch above, so this branch is never taken
            Logger2.log(strings[2] + support.getComponent().getClass());
            JScrollPane test = (JScrollPane) c;
            local = (DataTable) test.getViewport().getView();
            ResultTableModel4 tableModel = (ResultTableModel4) local.getModel();
            JTable.DropLocation dl1 = (JTable.DropLocation) support.getDropLocation();
            Object targetNode = local.getRecordAt(dl1.getRow());

            if (support.isDataFlavorSupported(objectArrayFlavor)) {
                if (!targetNode.getClass().equals(FileNode.class)) {
                    return false;
                }
            }
            if (support.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                return true;
            }

            dl1.getColumn();
            Transferable t = support.getTransferable();
            if (t.getTransferDataFlavors()[0].equals(objectArrayFlavor)) {
                Object[] objs = null;
                try {
                    objs = (Object[]) t.getTransferData(objectArrayFlavor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String targetPath = ((FileNode) targetNode).getPath();

                for (Object obj : objs) {
                    if (obj.getClass().equals(FileNode.class)) {
                        FileNode dc = (FileNode) obj;
                        if (dc.getPath().equals(targetPath)) {
                            return false;
                        }
                    } else if (obj.getClass().equals(FileEntry.class)) {
                        FileEntry dc = (FileEntry) obj;

                    }
                }
            }
        }

        return true;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        JTable table = (JTable) c;
        int row = table.getSelectedRow();
        int col = table.getSelectedColumn();
        table.getModel().setValueAt(null, row, col);
        int i = 0;

        boolean isDatable = false;

        if (DataTable.isUnlocked()) {
            isDatable = true;
        }

        int[] idx = table.getSelectedRows();
        Object[] objs = new Object[idx.length];
        ResultTableModel4 model = (ResultTableModel4) table.getModel();
        int[] idx2 = table.getSelectedRows();
        for (i = 0; i < idx.length; i++) {
            objs[i] = model.getRow(table.convertRowIndexToModel(idx2[i]));
            if (!isDatable) {
                break;
            }
        }
        ObjectTransferable tr = new ObjectTransferable(this, objs);
        return tr;
    }

    @Override
    public int getSourceActions(JComponent c) {
        return TransferHandler.MOVE;
    }

    @SuppressWarnings("unchecked")
    @Override
    // called when data is dropped onto the table
    public boolean importData(final TransferSupport support) {

        final DataTable local;
        final FileBrowserPanel2 trigger;
        final ResultTableModel4 model;

        if (!support.isDrop()) {
            return false;
        }

        if (!canImport(support)) {
            return false;
        }

        try {
            if (support.getComponent() instanceof JScrollPane) {

                JScrollPane directory = (JScrollPane) support.getComponent();
                local = (DataTable) directory.getViewport().getView();
                trigger = local.getSession();

                model = (ResultTableModel4) local.getModel();
                support.getDropLocation();
                Transferable t = support.getTransferable();
                DataFlavor[] flavors = t.getTransferDataFlavors();
                DataFlavor tmp = flavors[0];
                if (!tmp.equals(DataFlavor.javaFileListFlavor) && !tmp.equals(internalFlavor)) {
                    return true;
                }

                DataFlavor[] allFlavors = t.getTransferDataFlavors();
                DataFlavor fileListFlavor = DataFlavor.javaFileListFlavor;
                if (tmp.equals(internalFlavor)) {
                    for (DataFlavor f : allFlavors) {
                        if (f.equals(DataFlavor.javaFileListFlavor)) {
                            fileListFlavor = f;
                            break;
                        }
                    }
                }
                final List<File> transferData1 = (List<File>) t.getTransferData(fileListFlavor);
                for (File f : transferData1) {
                    Logger2.log(strings[0] + f.getAbsolutePath());
                }

                final ArrayList<File> children = new ArrayList<File>();

                final ArrayList<File> childfiles = new ArrayList<File>();
                String sourcepath = null;
                final FileNode v = local.getSession().getTree().getCurrentNode();
                final String remotetarget = v.getPath();

                for (File item : transferData1) {
                    sourcepath = item.getParent();
                    if (item.isDirectory()) {

                        children.add(new File(item.getPath()));
                        for (File file : Helpers.listFiles(item.getPath())) {
                            if (file.isDirectory()) {
                                children.add(file);
                            } else {
                                childfiles.add(file);
                            }
                        }
                    } else if (item.isFile()) {
                        childfiles.add(new File(item.getPath()));
                    }
                }
                boolean checkDuplicates = false;
                if (AppContext.getInstance().getConfig().isEnabled()) {
                    if (AppContext.getInstance().getOptions().isActive()) {
                        checkDuplicates = true;
                    }
                }
                if (checkDuplicates) {
                    final String parentpath = sourcepath;
                    final ImportLogDialog importNotification = new ImportLogDialog(SwingUtilities.getWindowAncestor(trigger), trigger);
                    AppContext.dispatcher.submit(new ListUpdateTask(this, parentpath, importNotification, transferData1, remotetarget));
                } else {
                    AppContext.dispatcher.submit(new FileImportTask(this, children, trigger, sourcepath, remotetarget, childfiles));
                }

                return true;

            } else {
                // the drop target is the table itself
                local = (DataTable) support.getComponent();
                trigger = local.getSession();

                model = (ResultTableModel4) local.getModel();
                JTable.DropLocation dl1 = (JTable.DropLocation) support.getDropLocation();
                int drSelRow = dl1.getRow();
                dl1.getColumn();
                Transferable t = support.getTransferable();
                DataFlavor[] flavors = t.getTransferDataFlavors();
                DataFlavor tmp = flavors[0];

                if (tmp.equals(objectArrayFlavor)) {
                    AppContext.dispatcher.submit(new DropTransferTask(this, t, local, drSelRow));
                    return true;
                }

                if (!tmp.equals(DataFlavor.javaFileListFlavor) && !tmp.equals(internalFlavor)) {
                    // only file lists are handled below
                    return true;
                }

                DataFlavor[] allFlavors = t.getTransferDataFlavors();
                DataFlavor fileListFlavor = DataFlavor.javaFileListFlavor;
                if (tmp.equals(internalFlavor)) {
                    for (DataFlavor f : allFlavors) {
                        if (f.equals(DataFlavor.javaFileListFlavor)) {
                            fileListFlavor = f;
                            break;
                        }
                    }
                }
                final List<File> transferData1 = (List<File>) t.getTransferData(fileListFlavor);
                for (File f : transferData1) {
                    Logger2.log(strings[1] + f.getAbsolutePath());
                }

                final ArrayList<File> children = new ArrayList<File>();

                final ArrayList<File> childfiles = new ArrayList<File>();
                String sourcepath = null;
                final FileNode v = local.getSession().getTree().getCurrentNode();
                final String remotetarget = v.getPath();

                for (File item : transferData1) {
                    sourcepath = item.getParent();
                    if (item.isDirectory()) {

                        children.add(new File(item.getPath()));
                        for (File file : Helpers.listFiles(item.getPath())) {
                            if (file.isDirectory()) {
                                children.add(file);
                            } else {
                                childfiles.add(file);
                            }
                        }
                    } else if (item.isFile()) {
                        childfiles.add(new File(item.getPath()));
                    }
                }
                boolean checkDuplicates = false;
                if (AppContext.getInstance().getConfig().isEnabled()) {
                    if (AppContext.getInstance().getOptions().isActive()) {
                        checkDuplicates = true;
                    }
                }
                if (checkDuplicates) {
                    final String parentpath = sourcepath;
                    final ImportLogDialog importNotification = new ImportLogDialog(SwingUtilities.getWindowAncestor(trigger), trigger);
                    AppContext.dispatcher.submit(new LookupTask(this, parentpath, importNotification, transferData1, remotetarget));
                } else {
                    AppContext.dispatcher.submit(new FileTransferTask(this, children, trigger, sourcepath, remotetarget, childfiles));
                }

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

}
