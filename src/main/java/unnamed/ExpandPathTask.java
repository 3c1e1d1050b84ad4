package unnamed;

/** Expands the tree's node of a folder just listed ({@link TreeNodeRemovalTask}). */
class ExpandPathTask implements Runnable {
	final TreeNodeRemovalTask owner;

	ExpandPathTask(TreeNodeRemovalTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.expandPath(owner.path);
	}
}
