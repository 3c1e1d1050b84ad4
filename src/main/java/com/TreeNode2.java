/*
 * Tree node exposing its child actions and a settable parent link.
 */
package com;

import java.util.List;

public interface TreeNode2 {

	List<MenuAction2> getChildren();

	TreeNode2 getParent();

	void setParent(TreeNode2 parent);

}
