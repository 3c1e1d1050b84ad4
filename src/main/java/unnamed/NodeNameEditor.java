/*
 * Edits the display name of tree nodes in place and stores the new name in the application store.
 * getTreeCellEditorComponent records the node in the model's editingNode, loads its current name
 * from a profile (FileEntry) or a record (FileNode), and sizes the text panel to fit.
 * getCellEditorValue later reads that same editingNode, trims the typed text and, if it differs,
 * writes and saves it. isCellEditable refuses every non-null event and only tracks click counts in
 * the model, so editing must be started without an event. The model fields editingNode,
 * lastClickCount and doubleClicked are shared with code outside this class.
 */
package unnamed;

import com.ComponentRegistry;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

class NodeNameEditor extends DefaultCellEditor {
    /**
     * Panel that is returned as the editor component; it carries the icon label and the editable
     * text, and the key and focus listeners are attached to it.
     */
    TransparentPanel2 input = new TransparentPanel2();
    ComponentRegistry iconLabel = new ComponentRegistry();
    /**
     * Index 0 is the fallback name used when a file has no profile; index 1 is compared against
     * folder names.
     */
    private static final String[] strings;
    final ActionOwner3 navigator;
    final EntryPanelModel treeView;

    NodeNameEditor(EntryPanelModel model, JTextField jtf, ActionOwner3 owner) {
        super(jtf);
        treeView = model;
        navigator = owner;
        input.addComponent(iconLabel);
        input.setGap(0);
        input.addComponent(iconLabel);
        input.setOuterInsets(0, 0, 1, 0);
        input.setInnerInsets(1, 4, 0, 0);
        input.addKeyListener(new EditorKeyListener(this));
        input.addFocusListener(new EditorFocusListener(this));
    }

    @Override
    public boolean shouldSelectCell(EventObject eo) {
        return super.shouldSelectCell(eo);
    }

    @Override
    public Object getCellEditorValue() {
        String myResource[] = Config3.getFlags();
        // This is the node stored by getTreeCellEditorComponent, so the value is read back for
        // that node even if the tree has moved on.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treeView.editingNode;
        Object dat = node.getUserObject();
        String str = this.input.getText().trim();

        // Exact class comparison, so subclasses of FileEntry or FileNode fall through and the
        // value is returned untouched.
        if (dat.getClass().equals(FileEntry.class)) {
            FileEntry fn = (FileEntry) dat;
            // The old name is looked up by this path, while the profile updated below is fetched
            // with the entry's own getAbsolutePath().
            String localPath = new File(fn.getFile().getAbsolutePath()).getAbsolutePath();
            String oldName = AppContext.getInstance().getStore().getProfile(localPath).getName();
            if (!oldName.equals(str)) {
                ProfileSettings2 s = AppContext.getInstance().getStore().getProfile(fn.getAbsolutePath());
                s.setLastModified(System.currentTimeMillis());
                s.setName(str);
                AppContext.getInstance().getStore().updateProfile(s);
                // A failed save is only printed; the store was already updated, and editing still
                // finishes normally.
                try {
                    s.save();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (myResource != null)
                return dat;
        }

        if (dat.getClass().equals(FileNode.class)) {
            FileNode ft = (FileNode) dat;
            {
                RemoteRecord xs = AppContext.getInstance().getStore().getRecord(ft.getKey());
                // The unconditional break makes this loop run at most once, so it behaves as an if
                // on the name differing.
                while (!xs.getName().equals(str)) {
                    xs.setName(str);
                    xs.setModified(System.currentTimeMillis());
                    try {
                        xs.save();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppContext.getInstance().getStore().saveRecords();
                    break;
                }
            }
            {
                // Reloading the parent rebuilds its children; re-selecting the node is deferred to
                // a later event so that it runs after the reload.
                treeView.reloadNode((DefaultMutableTreeNode) node.getParent());
                SwingUtilities.invokeLater(new SelectPathTask(this, node));
            }
        }
        // The user object itself is the editor value; the new name lives in the store, not in the
        // node.
        return dat;
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row) {
        String[] myResource = Config3.getFlags();
        // Stored so that getCellEditorValue knows which node is being edited.
        treeView.editingNode = value;
        final DefaultMutableTreeNode node = (DefaultMutableTreeNode) treeView.editingNode;
        Object dat = node.getUserObject();
        String myName = strings[0];
        if (dat.getClass().equals(FileEntry.class)) {
            FileEntry fn = (FileEntry) dat;
            ProfileSettings2 xs = AppContext.getInstance().getStore().getProfile(fn.getAbsolutePath());
            // When there is no profile, the default name from strings[0] is kept.
            if (xs != null)
                myName = xs.getName();
            iconLabel.setImage(TreeNodeRenderer.getFileIcon(fn).getImage());
            if (myResource != null)
                ;
        }
        if (dat.getClass().equals(FileNode.class)) {
            FileNode ft = (FileNode) dat;
            String currentFolderName = ft.getFolder().getName();
            // For the folder named strings[1], the raw folder name is shown only while
            // Config3.getFlags() is non-null; every other folder shows its record's name.
            if (currentFolderName.equals(strings[1]))
                if (myResource == null)
                    myName = AppContext.getInstance().getStore().getRecord(currentFolderName).getName();
                else
                    myName = currentFolderName;
            else
                myName = AppContext.getInstance().getStore().getRecord(currentFolderName).getName();
            iconLabel.setImage(TreeNodeRenderer.getNodeIcon(ft, expanded).getImage());
        }
        input.setText(myName);
        // Text width plus 30 pixels, never below 140: a 60-pixel name gives 90, raised to 140; a
        // 150-pixel name gives 180.
        int sx = Helpers.textWidth(myName, input.getFont()) + 30;
        if (sx < 140)
            sx = 140;
        input.setPreferredWidth(sx);
        // Focusing and selecting the text is deferred until after the tree has installed the
        // returned component.
        SwingUtilities.invokeLater(new FocusSelectTask(this));
        return input;
    }

    @Override
    public boolean isCellEditable(EventObject eo) {
        // A null event means editing was started from code, and that is always allowed.
        if (eo == null)
            return true;
        if (eo instanceof MouseEvent) {
            MouseEvent me = (MouseEvent) eo;
            int row = this.treeView.tree.getRowAt(me.getPoint());
            // Row 0 is refused before the click tracking below, so clicks on it leave
            // lastClickCount and doubleClicked unchanged.
            if (row == 0)
                return false;
            int clickCount = me.getClickCount();
            boolean singleClick = (clickCount == 1 && treeView.lastClickCount != 2);
            treeView.lastClickCount = clickCount;
            // A single click clears doubleClicked and starts a DelayedInvokeThread; a following
            // double click sets the flag that the model then holds.
            if (clickCount == 1) {
                this.treeView.doubleClicked = false;
                (new DelayedInvokeThread(this)).start();
            }
            if (clickCount == 2)
                this.treeView.doubleClicked = true;
        }
        // Every non-null event is refused, so a mouse click never opens the editor directly.
        return false;
    }

    // decodes the string table
    static {
        String[] o = new String[2];
        java.util.Arrays.fill(o, "");
        int k = 0;
        {
            int l = 89;
            String b = "";
            char d = 3;
            int j = b.length();
            int f = -1;
            while (true) {
                // Each pass takes up to d characters after position f; the character right after
                // the chunk gives the next chunk's length.
                String str = b.substring(++f, Math.min(f + d, b.length()));
                char[] value = str.toCharArray();
                final int e = value.length;
                // Each character is XORed with l combined with a mask chosen by its position
                // modulo 7.
                for (int h = 0; e > h; h++)
                    value[h] = (char) (value[h] ^ (l ^ (h % 7 != 0 ?
                            h % 7 == 1 ?
                                    125
                                    : h % 7 == 2 ?
                                    55
                                    : h % 7 == 3 ?
                                    116
                                    : h % 7 == 4 ?
                                    84
                                    : h % 7 != 5 ?
                                    22
                                    :
                                    85
                            :
                            17)));
                String segment5 = new String(value).intern();
                o[k++] = segment5;
                if ((f += d) < j) {
                    d = b.charAt(f);
                    continue;
                }
                strings = o;
                break;
            }
        }
    }
}
