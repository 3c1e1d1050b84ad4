/*
 * Runnable that selects a given node in the owner's tree view, turning the node into a path with
 * the tree's pathOf before setting the selection.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

class SelectPathTask implements Runnable {
    	final DefaultMutableTreeNode node;
		final NodeNameEditor owner ;
		
		SelectPathTask(NodeNameEditor owner, DefaultMutableTreeNode node) {
			this.owner = owner;
			this. node = node;
			
		}
    	@Override
    	public void run() {
    		
    		owner.treeView.tree.setSelectionPath( owner.treeView.tree. pathOf( node ));
    		
    	}
    }
