/*
 * Tree action listener for a SessionPanel3 that refreshes the panel's content only when a node is
 * deleted and ignores every other action.
 */
package unnamed;

class ProjectListener implements TreeActionListener
{
	final SessionPanel3 owner;
	
	ProjectListener ( SessionPanel3 sp3 )
	{
		this.owner=sp3;
	}

	@Override
	public void onNodeAdded(MouseState action) {}

	@Override
	public void onNodeDeleted(MouseState action) 
	{
		owner.content.refresh();
	}

	@Override
	public void onNodeMoved(MouseState action) {}


	@Override
	public void onNodeSelected(MouseState action) {}


	@Override
	public void onNodeRenamed(MouseState action) {}
}
