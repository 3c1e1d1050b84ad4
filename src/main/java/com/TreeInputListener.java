/*
 * Handles input for a TreeView, and only while the tree is active. Delete removes the selected
 * nodes that pass both canRemove and isAllowed. A primary-button press inside such a node's bounds
 * activates that node. All other key and mouse events are ignored.
 */
package com;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeInputListener implements MouseListener, KeyListener {
   final TreeView tree;

   protected TreeInputListener(TreeView tree) {
      this.tree = tree;
   }

   @Override
   public void keyTyped(KeyEvent e) {
   }

   @Override
   public void keyPressed(KeyEvent e) {
      String[] check = Holder.getFlags();
      if (this.tree.isActive()) {
         if (KeyBindings.DELETE.matches(e)) {
            // The selection list is filtered in place: rejected nodes are removed from the
            // returned list itself through the iterator.
            List tpNodes = this.tree.selectedNodes();
            Iterator it = tpNodes.iterator();

            int count;
            while(true) {
               if (it.hasNext()) {
                  DefaultMutableTreeNode n = (DefaultMutableTreeNode)it.next();
                  count = this.tree.canRemove(n) ? 1 : 0;
                  if (check == null) {
                     break;
                  }

                  if (count == 0 || !this.tree.isAllowed(n)) {
                     it.remove();
                  }

                  continue;
               }

               // The count is taken after filtering, so removeNodes runs only when at least one
               // node is left.
               count = tpNodes.size();
               break;
            }

            if (count > 0) {
               this.tree.removeNodes(tpNodes);
            }
         }

      }
   }

   @Override
   public void keyReleased(KeyEvent e) {
   }

   @Override
   public void mouseClicked(MouseEvent e) {
   }

   @Override
   public void mousePressed(MouseEvent e) {
      if (this.tree.isActive() && MouseUtils.isPrimaryButton(e)) {
         DefaultMutableTreeNode node = this.tree.nodeAt(e.getPoint());
         // Activation needs the press point to lie within the node's bounds, and not just the row
         // found by nodeAt.
         if (node != null && this.tree.canRemove(node) && this.tree.isAllowed(node) && this.tree.getBounds(node).contains(e.getPoint())) {
            this.tree.activateNode(node);
         }
      }

   }

   @Override
   public void mouseReleased(MouseEvent e) {
   }

   @Override
   public void mouseEntered(MouseEvent e) {
   }

   @Override
   public void mouseExited(MouseEvent e) {
   }
}
