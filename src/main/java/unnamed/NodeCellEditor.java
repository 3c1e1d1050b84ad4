package unnamed;

import com.BasePanel;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;

public class NodeCellEditor extends DefaultTreeCellEditor {
    BasePanel panel = new TransparentPanel();
    private static final String[] strings;

    // decodes the string table
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0006';
        int pos = -1;
        outer: while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + partLength, packed.length())).toCharArray();
            int charCount = chars.length;
            int key = 4;
            int index = 0;
            while (true) {
                if (charCount <= index) {
                    decoded[count++] = new String(chars).intern();
                    if ((pos += partLength) < packedLength) {
                        partLength = packed.charAt(pos);
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 119;
                        break;
                    case 1:
                        mask = 122;
                        break;
                    case 2:
                        mask = 46;
                        break;
                    case 3:
                        mask = 94;
                        break;
                    case 4:
                        mask = 73;
                        break;
                    case 5:
                        mask = 45;
                        break;
                    default:
                        mask = 12;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            }
        }
    }

    public NodeCellEditor(JTree tree, DefaultTreeCellRenderer renderer, TreeCellEditor editor) {
        super(tree, renderer, editor);
    }

    @Override
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
        Object node = ((DefaultMutableTreeNode)value).getUserObject();
        String fileName = strings[1];
        if (node.getClass().equals(FileEntry.class)) {
            fileName = ((FileEntry)node).getFile().getName();
        }

        if (node.getClass().equals(FileNode.class)) {
            fileName = ((FileNode)node).getFolder().getName();
        }

        return super.getTreeCellEditorComponent(tree, fileName, isSelected, expanded, leaf, row);
    }

    @Override
    public boolean isCellEditable(EventObject event) {
        boolean returnValue = super.isCellEditable(event);
        return returnValue;
    }

    @Override
    public Object getCellEditorValue() {
        return strings[0];
    }

}
