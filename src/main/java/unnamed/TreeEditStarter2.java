package unnamed;

class TreeEditStarter2 implements Runnable {

    final DelayedInvokeThread owner;

    TreeEditStarter2(DelayedInvokeThread thread) {
        this.owner = thread;
    }

    @Override
    public void run() {
        this.owner.owner.panel.tree.startEditingAtPath(
                this.owner.owner.panel.tree.getSelectionPath()
        );
    }
}
