/*
 * A tree model that counts children by casting the parent to TreeNode, so any other node type
 * raises ClassCastException.
 */
package unnamed;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class TreeNodeModel2 extends DefaultTreeModel
{
	private static final long serialVersionUID = 9028077044367379458L;

	public TreeNodeModel2(TreeNode root)
	{
		super(root);
	}

	public int getChildCount(Object parent)
	{
		return ((TreeNode)parent).getChildCount();
	}
}
