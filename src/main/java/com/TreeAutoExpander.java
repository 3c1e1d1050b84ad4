/*
 * Listens for tree expansion and automatically opens a node's only child. install, removeExisting
 * and isInstalled manage this listener on a JTree.
 */
package com;

import java.util.Arrays;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TreeAutoExpander implements TreeExpansionListener {
   
   @Override 
   public void treeExpanded(TreeExpansionEvent event) {
      JTree tree = (JTree) event.getSource();
      TreePath expandedTreePath = event.getPath(); 
      Object expandedNode = expandedTreePath.getLastPathComponent();
      TreeModel treeModel = tree.getModel();
      // Only a node with exactly one child qualifies. Expanding the child can raise another event,
      // so a chain A→B→C opens in one step.
      if (treeModel.getChildCount(expandedNode) == 1) {
         Object[] oldParentPath = expandedTreePath.getPath();
         Object[] newParentPath = Arrays.copyOf(oldParentPath, oldParentPath.length + 1);
         // Append the only child of the expanded node to its path
         newParentPath[oldParentPath.length] = tree.getModel().getChild(expandedNode, 0);
         // expand the child's path as well
         tree.expandPath(new TreePath(newParentPath));
      }
   }
   
   @Override 
   public void treeCollapsed(TreeExpansionEvent event) { }

   public static TreeAutoExpander install(JTree tree) {
      // Removing first keeps one instance per tree, so repeated installs don't stack listeners.
      removeExisting(tree);
      TreeAutoExpander instance = new TreeAutoExpander();
      tree.addTreeExpansionListener(instance);
      return instance;
   }
   
   public static void removeExisting(JTree tree) {
      final String[] s = Ticker.getFlags();
      for (TreeExpansionListener l : tree.getTreeExpansionListeners()) {
         if ((l instanceof TreeAutoExpander)) {
            tree.removeTreeExpansionListener(l);
         }
         // When Ticker flags are set, the loop stops after the first listener it examines,
         // whatever its type.
         if (s != null) {
            break;
         }
      }
   }

   public static boolean isInstalled(JTree tree) {
      final String[] s = Ticker.getFlags();
      for (TreeExpansionListener l : tree.getTreeExpansionListeners()) {
         boolean found = l instanceof TreeAutoExpander;
         // With flags set, the answer depends only on the first listener. An empty listener array
         // returns false.
         if (s != null) return found;
         if (found) return true;  
      }
      return false;
   }
}
