/*
 * Runnable that starts in-place editing at the currently selected path of the owner's tree view.
 */
package unnamed;

class TreeEditStarter2 implements Runnable {

    final DelayedInvokeThread owner;

    TreeEditStarter2(DelayedInvokeThread thread) {
        this.owner = thread;
    }

    @Override
    public void run() {
        this.owner.owner.treeView.tree.startEditingAtPath(
                this.owner.owner.treeView.tree.getSelectionPath()
        );
    }
}
