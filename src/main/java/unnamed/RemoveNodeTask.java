/*
 * Runnable that removes the given FileNode from the node view reached through the LoadTask2's
 * owner.
 */
package unnamed;

class RemoveNodeTask implements Runnable
{
	final LoadTask2 owner;
	
	final FileNode node;
	
	RemoveNodeTask ( LoadTask2 ld, FileNode n )
	{
		owner=ld;
		this.node=n;
	}
	
	public void run() 
	{
		owner.owner.nodeView.removeNode(node);
	}
}
