package com;

import javax.swing.SwingUtilities;

import com.k.ClassTree;
import com.k.TreeNode2;

/** Shows the text of an entry of a read jar in a popup over a link's window ({@link TextDialogTask}); Escape closes it. */
public class SeparatorModel {
	public void showEntry(ClassTree tree, TreeNode2 entry, ExecutorOwner link) {
		SwingUtilities.invokeLater(new TextDialogTask(this, tree, entry, link));
	}
}
