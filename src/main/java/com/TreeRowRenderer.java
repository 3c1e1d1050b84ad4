/*
 * Tree cell renderer that also exposes indent, row height and a TriStateCheckBox editor.
 */
package com;

import javax.swing.tree.TreeCellRenderer;

public interface TreeRowRenderer extends TreeCellRenderer
{
    int getIndent();

    void setIndent(int indent);

    int getRowHeight();

    TriStateCheckBox getEditor();
}
