package com.support;

import javax.swing.tree.DefaultTreeCellRenderer;

/** The label that paints a tree's cells. */
public class TreeRendererComponent extends DefaultTreeCellRenderer {
}
