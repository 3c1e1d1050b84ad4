/*
 * Tree cell renderer for FileNode values that sets the icon and label after the superclass has
 * configured the component. Unless the node supplies its own icon, the icon comes from FileArrays
 * for the node's file, composed with the shared overlay when the node asks for one. Label
 * candidates are tried in order: the node's name, then FileNames2's display name, then the file's
 * plain name, and lastly a title from FileNames2.createLabelEntry.
 */
package com;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JTree;

import com.support.TreeRendererComponent;

public class FileTreeCellRenderer extends IconCachingTreeCellRenderer
{
    public FileTreeCellRenderer()
    {
    }

    @Override
    public TreeRendererComponent getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        String s[] = Holder.getFlags();
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        // The value must be a FileNode, or this cast throws a ClassCastException.
        FileNode node = (FileNode)value;
        File file = node.getFile();
        if(!node.hasCustomIcon())
        {
            ImageIcon imageIcon = null;
            if(file != null)
                imageIcon = FileArrays.getIcon(file, false, true);
            setIcon(node.hasOverlay() ? composeIcon(imageIcon) : imageIcon);
        }
        if(node.getName() != null)
        {
            setText(node.getName());
            if(s != null)
                return this;
        }
        if(file != null)
        {
            String s1 = FileNames2.getDisplayName(file);
            if(s1 != null && !s1.trim().equals(""))
            {
                setText(s1);
                if(s != null)
                    return this;
            }
            String s2 = file.getName();
            // File.getName is empty for filesystem roots such as "/", which is why a blank name
            // falls through to the label entry below.
            if(!s2.trim().equals(""))
            {
                setText(s2 == null ? "" : s2);
                if(s != null)
                    return this;
            }
            setText(FileNames2.createLabelEntry(file, null).getTitle());
        }
        return this;
    }
}
