package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.tree.DefaultMutableTreeNode;

class TreeMouseHandler3 implements MouseListener{
		final CompositeContext02 treePanel;
		TreeMouseHandler3(final CompositeContext02 treePanel2) {
			this.treePanel = treePanel2;
		}
		@Override public void mouseReleased(final MouseEvent e) {}
		@Override public void mousePressed(final MouseEvent e) {
			if (e.getButton() == MouseEvent.BUTTON1) {
				final DefaultMutableTreeNode node = treePanel.nodeAt(e.getPoint());
				if (node != null && (System.currentTimeMillis() - treePanel.lastActionTime) > 500L) {
					if(treePanel.isNodeSelected(node)){treePanel.tree.clearSelection();}
				}
			}
		}
		@Override public void mouseExited(final MouseEvent e) {}
		@Override public void mouseEntered(final MouseEvent e) {}
		@Override public void mouseClicked(final MouseEvent e) {}
	}
