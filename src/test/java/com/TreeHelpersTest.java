package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** The tree helpers: expanding a node whose only child is a folder opens that child too. */
class TreeHelpersTest {

    @Test
    void autoExpanderOpensAnOnlyChildAndIsInstalledOnce() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        DefaultMutableTreeNode only = new DefaultMutableTreeNode("only");
        DefaultMutableTreeNode a = new DefaultMutableTreeNode("a");
        DefaultMutableTreeNode b = new DefaultMutableTreeNode("b");
        root.add(only);
        only.add(a);
        only.add(b);
        a.add(new DefaultMutableTreeNode("a1"));
        b.add(new DefaultMutableTreeNode("b1"));
        JTree tree = new JTree(root);
        tree.collapseRow(0);
        assertFalse(TreeAutoExpander.isInstalled(tree));
        TreeAutoExpander.install(tree);
        TreeAutoExpander.install(tree);
        assertTrue(TreeAutoExpander.isInstalled(tree));
        assertEquals(1, java.util.Arrays.stream(tree.getTreeExpansionListeners()).filter(l -> l instanceof TreeAutoExpander).count());

        tree.expandPath(new TreePath(root));
        TreePath onlyPath = new TreePath(new Object[] {root, only});
        assertTrue(tree.isExpanded(onlyPath));
        assertFalse(tree.isExpanded(onlyPath.pathByAddingChild(a)));
    }
}
