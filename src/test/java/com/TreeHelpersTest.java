package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * The tree helpers: expanding a node whose only child is a folder opens that child too; a tree
 * loads its children in the background; its renderer draws a named node by its kind, with an
 * overlay once its load failed.
 */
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

    static class Item extends Holder {
        final String name;

        Item(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Loads three children a node, off the event thread; a node named "bad" fails to load. */
    static class Provider implements TreeNodeOps<Item> {
        final Item root = new Item("root");
        final List<String> threads = new CopyOnWriteArrayList<>();

        public Item getRoot() {
            return root;
        }

        public void populate(Item node, ResultCallback<Item> callback) {
            threads.add(Thread.currentThread().getName());
            if (node.name.equals("bad")) {
                callback.onError(new IllegalStateException("unreadable"));
                return;
            }
            List<Item> children = new ArrayList<>();
            for (String name : new String[] {"c", "hidden", "bad", "a"}) {
                children.add(new Item(name));
            }
            callback.onSuccess(children);
        }

        public Comparator<Item> getComparator(Item node) {
            return Comparator.comparing(item -> item.name);
        }

        public FileAcceptor<Item> getTreeOf(Item node) {
            return item -> !item.name.equals("hidden");
        }

        public boolean isMember(Item node) {
            return node.name.equals("a");
        }
    }

    @Test
    void asyncTreeLoadsChildrenInTheBackgroundFilteredAndSorted() throws Exception {
        Provider provider = new Provider();
        List<String> heard = new CopyOnWriteArrayList<>();
        JTree[] tree = new JTree[1];
        SwingUtilities.invokeAndWait(() -> {
            tree[0] = new SelectableTree<>(provider);
            ((JTreeHost<Item>) tree[0].getModel()).addBatchListener(new BatchListener<Item>() {
                public void onItem(Item item) {
                    heard.add("start " + item);
                }

                public void onItems(Item item, List<Item> list) {
                    heard.add("loaded " + item);
                }

                public void onError(Item item, Throwable error) {
                    heard.add("failed " + item + " " + error.getMessage());
                }
            });
            assertEquals(NodeState.loading, provider.root.getState());
        });
        waitForState(provider.root, NodeState.loaded);
        assertEquals(NodeState.loaded, provider.root.getState());
        assertEquals("[a, bad, c]", java.util.Collections.list(provider.root.children()).toString());
        assertFalse(provider.threads.get(0).startsWith("AWT-EventQueue"));

        SwingUtilities.invokeAndWait(() -> {
            assertTrue(tree[0].getModel().isLeaf(provider.root.getChildAt(0)));
            tree[0].expandRow(2);
        });
        Item bad = (Item) provider.root.getChildAt(1);
        waitForState(bad, NodeState.failed);
        assertEquals(NodeState.failed, bad.getState());
        assertTrue(bad.hasOverlay());
        assertEquals(0, bad.getChildCount());
        assertEquals(List.of("loaded root", "start bad", "failed bad unreadable"), heard);
    }

    @Test
    void statusRendererDrawsANamedNodeByItsKindAndMarksAFailedLoad() {
        JTree tree = new JTree();
        StatusTreeCellRenderer renderer = new StatusTreeCellRenderer();
        NamedRef ref = new NamedRef("logs", NodeKinds.secondary);
        renderer.getTreeCellRendererComponent(tree, ref, false, false, true, 0, false);
        assertEquals("logs", renderer.getText());
        assertEquals(com.support.Icons.SECONDARY_TARGET, renderer.getIcon());

        ref.setState(NodeState.failed);
        renderer.getTreeCellRendererComponent(tree, ref, false, false, true, 0, false);
        javax.swing.Icon marked = renderer.getIcon();
        assertTrue(marked != com.support.Icons.SECONDARY_TARGET);
        assertEquals(16, marked.getIconWidth());
        renderer.getTreeCellRendererComponent(tree, ref, false, false, true, 0, false);
        assertEquals(marked, renderer.getIcon());

        javax.swing.ImageIcon own = new javax.swing.ImageIcon();
        ref.customIcon = own;
        renderer.getTreeCellRendererComponent(tree, ref, false, false, true, 0, false);
        assertEquals(own, renderer.getIcon());
    }

    /** Waits until the node's load, done in the background and told on the event thread, ends in the state. */
    private static void waitForState(Item node, NodeState state) throws Exception {
        EventThreadWait.until(10000, () -> node.getState() == state);
    }
}
