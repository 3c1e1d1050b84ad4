package unnamed;

/** Gives the node editor's field the focus, its name selected. */
class FocusSelectTask implements Runnable {
	final NodeNameEditor owner;

	FocusSelectTask(NodeNameEditor owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.input.field.requestFocusInWindow();
		owner.input.field.selectAll();
	}
}
